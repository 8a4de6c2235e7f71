/*
 * Game activity that ties the billing SDK to the activity's life. On create it takes the wrapped
 * payment method and inits it, then forwards resume, pause, destroy and the back key to it. It is
 * its own payment listener, showing each result as a toast, and its own exit listener, finishing
 * on confirm. A static reference to the latest created activity lets the static pay reach the
 * method from code that holds no activity.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import mobi.zendanix.sdk.billing.BillingSDK;
import mobi.zendanix.sdk.billing.BillingSDKListener;
import mobi.zendanix.sdk.billing.PaymentMethod;
import mobi.zendanix.sdk.billing.exit.ExitDialog;
import mobi.zendanix.sdk.billing.exit.ExitListener;
import mobi.zendanix.sdk.billing.methods.PaymentMethodInterface;

/**
 * The game's activity: it sets the billing SDK going. The cocos2dx engine and the Lua game are
 * not part of this project; Lua asks for a payment through the static pay(index).
 */
public class AppActivity extends Activity implements BillingSDKListener, ExitListener {
    /**
     * Set in onCreate and never cleared, so pay always uses the most recently created activity.
     */
    private static AppActivity instance;
    private PaymentMethodInterface paymentMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // getPaymentMethod makes a new wrapper on each call, so the activity keeps this one and
        // uses it for every later call.
        paymentMethod = BillingSDK.getInstance(this).getPaymentMethod();
        // Must run before any pay, or a method that checks isNotInitialized refuses the payment
        // with -200.
        paymentMethod.init(this);
    }

    /**
     * Called by Lua: pays the billing code of Const.pay[index], past its end Const.pay2[index].
     */
    public static void pay(int index) {
        // Example: if Const.pay has three entries, index 1 reads Const.pay[1] and index 3 reads
        // Const.pay2[3].
        String billingCode = index < Const.pay.length ? Const.pay[index] : Const.pay2[index];
        // If no AppActivity has been created yet, instance is null and this throws. The index, as
        // text, becomes the origin code that comes back in onTransactionFinished.
        instance.paymentMethod.startPay(instance, String.valueOf(index), billingCode, instance);
    }

    @Override
    public void onTransactionFinished(PaymentMethod method, String originCode, double fee) {
        // The fee is printed as the double it arrives as, so a fee of 6 shows as "6.0".
        Toast.makeText(this, "支付成功：" + originCode + "，" + fee + "元", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTransactionError(int code, String message) {
        Toast.makeText(this, "支付失败(" + code + ")：" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // A new dialog is made on every back press and the method decides how to exit;
        // super.onBackPressed is never called, so the activity closes only through onConfirmExit.
        paymentMethod.onExit(this, new ExitDialog(this, this), this);
    }

    @Override
    public void onConfirmExit() {
        finish();
    }

    /**
     * Nothing to do: the dialog has already closed itself and the game goes on.
     */
    @Override
    public void onCancelExit() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        paymentMethod.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paymentMethod.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The payment method is released before the activity's own teardown runs.
        paymentMethod.finalize(this);
        super.onDestroy();
    }
}
