package mobi.zendanix.sdk.billing;

public class BillingListenerHelper {
    public static final int BILLING_CODE_NOT_FOUND = -100;
    public static final int ERROR = -200;

    public static void notifyBillingCodeNotFound(BillingSDKListener listener, String billingCode) {
        listener.onTransactionError(BILLING_CODE_NOT_FOUND, "计费点不存在：" + billingCode);
    }

    public static void notifyError(String message, BillingSDKListener listener) {
        listener.onTransactionError(ERROR, message);
    }
}
