/*
 * Holds one report for the billing server: a path, a parameter map and the class to read the
 * answer into. send joins the URL by plain concatenation, writes the map as a JSON body and hands
 * the whole reply text to JSONParser; it blocks, so BillingSDK runs it on its own worker thread.
 */
package mobi.zendanix.sdk.android.server;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;

import mobi.zendanix.sdk.json.JSONParser;

public class ServerRequest {
    private final String path;
    private final Map<String, Object> params;
    private final Class<? extends ServerResponse> responseClass;

    public ServerRequest(String path, Map<String, Object> params,
                         Class<? extends ServerResponse> responseClass) {
        this.path = path;
        this.params = params;
        this.responseClass = responseClass;
    }

    /**
     * Posts the params as JSON to serverUrl + path and reads the answer into the response class.
     * Must not run on the UI thread.
     */
    public ServerResponse send(String serverUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                // The request stream is closed before the reply is read.
                out.write(new JSONObject(params).toString().getBytes("UTF-8"));
            }
            // getInputStream throws IOException for an error status, so a failed reply surfaces as
            // an exception; text JSONParser cannot parse comes back as null.
            try (InputStream in = connection.getInputStream()) {
                return JSONParser.parse(responseClass, new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            }
        } finally {
            // disconnect runs whether the exchange succeeded or threw.
            connection.disconnect();
        }
    }
}
