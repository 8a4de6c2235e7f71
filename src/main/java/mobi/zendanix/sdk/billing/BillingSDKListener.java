/*
 * Receives the outcome of one payment: either success, with the method, the caller's origin code
 * and the fee, or an error code with a message.
 */
package mobi.zendanix.sdk.billing;

public interface BillingSDKListener {
    void onTransactionFinished(PaymentMethod paymentMethod, String originCode, double fee);

    void onTransactionError(int code, String message);
}
