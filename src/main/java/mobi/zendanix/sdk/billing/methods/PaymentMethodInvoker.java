/*
 * Wraps a payment method and passes every call straight through, except startPay. startPay first
 * registers the payment with BillingSDK.reportPayment, which queues the start report and returns a
 * listener that reports the outcome. It then runs the wrapped method's startPay on the UI thread
 * with that listener. Callers can therefore ask for a payment from any thread, and the server
 * hears of every payment.
 */
package mobi.zendanix.sdk.billing.methods;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import mobi.zendanix.sdk.billing.BillingSDK;
import mobi.zendanix.sdk.billing.BillingSDKListener;
import mobi.zendanix.sdk.billing.exit.ExitDialog;
import mobi.zendanix.sdk.billing.exit.ExitListener;

public class PaymentMethodInvoker implements PaymentMethodInterface {
    /**
     * Protected, so subclasses and tests in this package can reach the wrapped method.
     */
    protected PaymentMethodInterface paymentMethod;

    public PaymentMethodInvoker(PaymentMethodInterface paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    protected boolean isOnUiThread() {
        // True only on the thread that runs the main looper; a background thread without a looper
        // gets null here, so the result is false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public String getName() {
        return paymentMethod.getName();
    }

    @Override
    public String getVersion() {
        return paymentMethod.getVersion();
    }

    @Override
    public void init(Activity activity) {
        paymentMethod.init(activity);
    }

    @Override
    public void startPay(final Activity activity, final String originCode, final String billingCode,
                         BillingSDKListener listener) {
        // Registration runs on the caller's thread, so the start report is queued before the
        // payment runs, whichever thread that ends up on.
        final BillingSDKListener reporter = BillingSDK.getInstance(activity)
                .reportPayment(billingCode, listener);
        if (isOnUiThread()) {
            // Already on the UI thread, so the method runs now, inside this call.
            paymentMethod.startPay(activity, originCode, billingCode, reporter);
        } else {
            // Otherwise the call is posted and startPay returns at once; the payment begins only
            // when the main looper runs it.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    paymentMethod.startPay(activity, originCode, billingCode, reporter);
                }
            });
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        paymentMethod.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void finalize(Activity activity) {
        paymentMethod.finalize(activity);
    }

    @Override
    public void onResume(Activity activity) {
        paymentMethod.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        paymentMethod.onPause(activity);
    }

    @Override
    public boolean useSDKExitDialog() {
        return paymentMethod.useSDKExitDialog();
    }

    @Override
    public void onExit(Activity activity, ExitDialog dialog, ExitListener exitListener) {
        paymentMethod.onExit(activity, dialog, exitListener);
    }
}
