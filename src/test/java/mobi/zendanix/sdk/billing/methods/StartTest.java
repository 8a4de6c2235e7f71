/*
 * Robolectric tests of start-up with the project's manifest. They check that the application start
 * logs first, that the activity inits the wrapped method, that an unknown class name loads as
 * null, and that a login asked for off the UI thread runs on it.
 */
package mobi.zendanix.sdk.billing.methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import mobi.zendanix.sdk.billing.BillingSDK;
import mobi.zendanix.sdk.billing.BillingSDKLoginListener;
import mobi.zendanix.sdk.billing.methods.thirdparty.uc.UCPaymentMethod;
import mobi.zendanix.startwars.MyApplication;

/**
 * The start from the project's manifest, the payment-method factory and the loginable invoker.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsMyApplicationAndAppActivity() {
        // Robolectric creates the manifest's application before the test body runs, so its
        // start-up has already happened here.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The first SDKCore line must be the registerEnvironment one, written during application
        // start-up before any activity exists.
        assertEquals("registerEnvironment mobi.zendanix.startwars.uc",
                ShadowLog.getLogsForTag("SDKCore").get(0).msg);

        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        // The protected fields paymentMethod and initialized are reachable because this test sits
        // in their package.
        PaymentMethodInvoker invoker = (PaymentMethodInvoker) BillingSDK.getInstance(activity).getPaymentMethod();
        // This call made a new wrapper around the same shared method, so it sees the flag that the
        // activity's onCreate set through init.
        assertTrue(((DefaultPaymentMethod) invoker.paymentMethod).initialized);
        assertEquals("UC支付SDK", invoker.getName());
    }

    @Test
    public void unknownClassNameGivesNull() {
        // The factory must return null, not throw, for a class that does not exist.
        assertNull(PaymentMethodFactory.loadPaymentMethod("mobi.zendanix.NoSuchMethod"));
    }

    @Test
    public void doLoginOffTheUiThreadRunsOnIt() throws InterruptedException {
        // A one-slot array, because the lambda can capture only effectively final locals yet has
        // to record the thread.
        Thread[] loginThread = new Thread[1];
        LoginablePaymentMethodInvoker invoker = new LoginablePaymentMethodInvoker(new UCPaymentMethod() {
            @Override
            public void doLogin(Activity activity, BillingSDKLoginListener listener) {
                loginThread[0] = Thread.currentThread();
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain thread with no looper asks for the login, so the invoker has to post the call to
        // the main looper.
        Thread lua = new Thread(() -> invoker.doLogin(activity, null));
        lua.start();
        // join waits only until the call is posted; the login itself runs when the main looper is
        // idled next.
        lua.join();
        shadowOf(Looper.getMainLooper()).idle();
        // Passes only if doLogin ran on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), loginThread[0]);
    }
}
