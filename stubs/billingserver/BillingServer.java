package billingserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the billing server (the real one can't be had here). It listens on this machine
 * only, keeps and prints each report sent to it as {"path": ..., "body": ...} and answers {"code":0}.
 * Run: java stubs/billingserver/BillingServer.java [port]
 */
public class BillingServer {
    private final HttpServer server;
    private final List<String> reports = new ArrayList<>();

    public BillingServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    public synchronized List<String> getReports() {
        return new ArrayList<>(reports);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void answer(HttpExchange exchange) throws IOException {
        String report = "{\"path\":\"" + exchange.getRequestURI().getPath() + "\",\"body\":"
                + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + "}";
        reports.add(report);
        System.out.println(report);
        byte[] bytes = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18321;
        new BillingServer(port);
        System.out.println("billing server on http://127.0.0.1:" + port);
    }
}
