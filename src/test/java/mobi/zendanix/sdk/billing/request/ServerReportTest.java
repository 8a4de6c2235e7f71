/*
 * Runs the activity against a local BillingServer and checks the reports the server receives:
 * first the init report with channel, package and device model, then the start report and the
 * error report of one payment.
 */
package mobi.zendanix.sdk.billing.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import billingserver.BillingServer;

/**
 * The start and a pay are reported to the billing server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerReportTest {
    private static BillingServer server;

    /**
     * Before the application starts, on the port of the manifest's SERVER_URL.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new BillingServer(18321);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Flattens a billing report's body into six space-separated values so one assertion checks
     * them all; an empty error_message leaves a trailing space, as in "pay1 test 1 0 0 ".
     */
    private static String billing(String report) throws Exception {
        JSONObject body = new JSONObject(report).getJSONObject("body");
        return body.get("billing_code") + " " + body.get("payment_method") + " " + body.get("start") + " "
                + body.get("success") + " " + body.get("error_code") + " " + body.get("error_message");
    }

    @Test
    public void startAndPayAreReported() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.pay(1);
        // Idling the main looper runs anything the payment posted there before the reports are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> reports = server.getReports();
        // Reports arrive from the SDK's worker thread, so this polls up to 200 times at 50 ms
        // intervals, about 10 seconds, until three have arrived.
        for (int wait = 0; reports.size() < 3 && wait < 200; wait++) {
            Thread.sleep(50);
            reports = server.getReports();
        }

        // Index 0 is the init report, because start queues it before any payment and the single
        // worker sends in order.
        JSONObject init = new JSONObject(reports.get(0));
        assertEquals("/init", init.getString("path"));
        JSONObject body = init.getJSONObject("body");
        assertEquals("uc", body.getString("channel_id"));
        assertEquals("mobi.zendanix.startwars.uc", body.getJSONObject("app_info").getString("package"));
        assertEquals(Build.MODEL, body.getJSONObject("device").getString("model"));
        assertEquals("/billing", new JSONObject(reports.get(1)).getString("path"));
        // The start report carries start 1, success 0, error code 0 and an empty message.
        assertEquals("pay1 test 1 0 0 ", billing(reports.get(1)));
        // The outcome report: the payment ended with error -300 and message unpaid, sent with
        // start 0.
        assertEquals("pay1 test 0 0 -300 unpaid", billing(reports.get(2)));
    }
}
