/*
 * Sends fixed error codes to a listener: -100 for an unknown billing code, with the code in the
 * message, and -200 for every other SDK error.
 */
package mobi.zendanix.sdk.billing;

public class BillingListenerHelper {
    public static void notifyBillingCodeNotFound(BillingSDKListener listener, String billingCode) {
        listener.onTransactionError(-100, "计费点不存在：" + billingCode);
    }

    public static void notifyError(String message, BillingSDKListener listener) {
        listener.onTransactionError(-200, message);
    }
}
