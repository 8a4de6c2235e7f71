/*
 * Base for concrete payment methods: subclasses supply getName and getVersion and override what
 * they support. Two flags guard payment. initialized is set by init, and a pending flag admits one
 * payment at a time. A subclass's startPay can call the two guard helpers to refuse a payment
 * before init or while another is still open, and must call setTransactionFinish(true) when its
 * payment ends, or every later payment is refused.
 */
package mobi.zendanix.sdk.billing.methods;

import android.app.Activity;
import android.content.Intent;

import mobi.zendanix.sdk.billing.BillingListenerHelper;
import mobi.zendanix.sdk.billing.BillingSDKListener;
import mobi.zendanix.sdk.billing.exit.ExitDialog;
import mobi.zendanix.sdk.billing.exit.ExitListener;

/**
 * Defaults for a payment method: it inits at once, can't pay and exits through the game's own
 * ExitDialog.
 */
public abstract class DefaultPaymentMethod implements PaymentMethodInterface {
    /**
     * Protected, so subclasses and code in this package can read or set it; init is the only place
     * here that sets it.
     */
    protected boolean initialized;
    /**
     * Set by isTransactionPending when it lets a payment through, and cleared only by
     * setTransactionFinish(true).
     */
    private boolean transactionPending;

    @Override
    public void init(Activity activity) {
        initialized = true;
    }

    @Override
    public void startPay(Activity activity, String originCode, String billingCode,
                         BillingSDKListener listener) {
        // Reports -200 with the method's name in the message, so an unsupported payment still
        // reaches the listener and, through BillingSDK's wrapper, the server.
        BillingListenerHelper.notifyError(getName() + "不支持支付", listener);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * Because it takes an Activity, this overloads Object.finalize() rather than overriding it;
     * AppActivity calls it from onDestroy.
     */
    @Override
    public void finalize(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public boolean useSDKExitDialog() {
        return false;
    }

    @Override
    public void onExit(Activity activity, ExitDialog dialog, ExitListener exitListener) {
        // exitListener is not used here, since the dialog's buttons already hold their own
        // listener.
        dialog.show();
    }

    /**
     * Tells the listener and returns true when the method is not initialized.
     */
    protected boolean isNotInitialized(BillingSDKListener listener) {
        // Sends -200 with the method's name in the message.
        if (!initialized) {
            BillingListenerHelper.notifyError(getName() + "未初始化", listener);
        }
        return !initialized;
    }

    /**
     * Tells the listener and returns true while another payment is pending; otherwise marks
     * this payment pending until setTransactionFinish(true).
     */
    protected boolean isTransactionPending(BillingSDKListener listener) {
        if (transactionPending) {
            BillingListenerHelper.notifyError("上一笔支付尚未完成", listener);
            return true;
        }
        // Letting a payment through claims the flag, so a second call before
        // setTransactionFinish(true) is refused with -200.
        transactionPending = true;
        return false;
    }

    public void setTransactionFinish(boolean finished) {
        // true clears the pending flag and false sets it, so setTransactionFinish(false) marks a
        // payment as still open.
        transactionPending = !finished;
    }
}
