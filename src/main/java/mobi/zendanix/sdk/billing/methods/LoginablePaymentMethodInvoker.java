/*
 * Forwards every login-related call to the wrapped payment method by casting the inherited
 * paymentMethod field to LoginablePaymentMethodInterface; the cast holds because the constructor
 * only takes that interface. doLogin is the one call that is thread-aware: on the UI thread it
 * calls the wrapped doLogin directly, and on any other thread it posts a LoginTask to the
 * activity's UI thread. Either way, the wrapped method's login always starts on the UI thread.
 */
package mobi.zendanix.sdk.billing.methods;

import android.app.Activity;

import mobi.zendanix.sdk.billing.BillingSDKLoginListener;
import mobi.zendanix.sdk.billing.user.UserInfo;

public class LoginablePaymentMethodInvoker
        extends PaymentMethodInvoker
        implements LoginablePaymentMethodInterface {
    public LoginablePaymentMethodInvoker(LoginablePaymentMethodInterface paymentMethod) {
        super(paymentMethod);
    }

    @Override
    public boolean isUserLoginSupported() {
        return ((LoginablePaymentMethodInterface) paymentMethod)
                .isUserLoginSupported();
    }

    @Override
    public boolean isPaymentLoginRequired() {
        return ((LoginablePaymentMethodInterface) paymentMethod)
                .isPaymentLoginRequired();
    }

    @Override
    public UserInfo getUserInfo() {
        return ((LoginablePaymentMethodInterface) paymentMethod)
                .getUserInfo();
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        ((LoginablePaymentMethodInterface) paymentMethod)
                .setUserInfo(userInfo);
    }

    @Override
    public void doLogin(Activity activity, BillingSDKLoginListener listener) {
        // When isOnUiThread() is false, runOnUiThread only queues the task, so this method returns
        // before the wrapped login has started.
        if (isOnUiThread()) {
            ((LoginablePaymentMethodInterface) paymentMethod).doLogin(activity, listener);
        } else {
            activity.runOnUiThread(new LoginTask((LoginablePaymentMethodInterface) paymentMethod,
                    activity, listener));
        }
    }

    /**
     * Holds the method, activity and listener as they were when the task was posted, so the
     * deferred run uses exactly those values.
     */
    private class LoginTask implements Runnable {
        private LoginablePaymentMethodInterface paymentMethod;
        private Activity activity;
        private BillingSDKLoginListener listener;

        public LoginTask(LoginablePaymentMethodInterface paymentMethod,
                         Activity activity, BillingSDKLoginListener listener) {
            this.paymentMethod = paymentMethod;
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        public void run() {
            paymentMethod.doLogin(activity, listener);
        }
    }
}
