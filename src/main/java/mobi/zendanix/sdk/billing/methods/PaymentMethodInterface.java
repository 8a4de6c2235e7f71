/*
 * The contract every payment method meets: its identity, activity-level init, a payment start that
 * ends in one BillingSDKListener call, forwarding of the activity's result and lifecycle calls,
 * and the exit flow. useSDKExitDialog reports whether the method shows its own exit dialog instead
 * of the game's ExitDialog.
 */
package mobi.zendanix.sdk.billing.methods;

import android.app.Activity;
import android.content.Intent;

import mobi.zendanix.sdk.billing.BillingSDKListener;
import mobi.zendanix.sdk.billing.exit.ExitDialog;
import mobi.zendanix.sdk.billing.exit.ExitListener;

public interface PaymentMethodInterface {
    String getName();

    String getVersion();

    void init(Activity activity);

    void startPay(Activity activity, String originCode, String billingCode, BillingSDKListener listener);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * Called from the activity's onDestroy; because it takes an Activity, it is not
     * Object.finalize().
     */
    void finalize(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    boolean useSDKExitDialog();

    void onExit(Activity activity, ExitDialog dialog, ExitListener exitListener);
}
