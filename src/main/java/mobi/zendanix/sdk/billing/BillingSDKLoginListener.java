/*
 * Callback type handed to a loginable payment method's doLogin; it declares no methods of its own.
 */
package mobi.zendanix.sdk.billing;

public interface BillingSDKLoginListener {
}
