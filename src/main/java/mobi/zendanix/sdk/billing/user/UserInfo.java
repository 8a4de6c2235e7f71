/*
 * The signed-in user held by a loginable payment method; it has no fields.
 */
package mobi.zendanix.sdk.billing.user;

public class UserInfo {
}
