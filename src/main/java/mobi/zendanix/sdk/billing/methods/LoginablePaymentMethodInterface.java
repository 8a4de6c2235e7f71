/*
 * A payment method that can also sign a user in: it reports whether login is offered and whether
 * payment needs it, keeps the signed-in UserInfo, and starts login through doLogin.
 */
package mobi.zendanix.sdk.billing.methods;

import android.app.Activity;

import mobi.zendanix.sdk.billing.BillingSDKLoginListener;
import mobi.zendanix.sdk.billing.user.UserInfo;

public interface LoginablePaymentMethodInterface extends PaymentMethodInterface {
    boolean isUserLoginSupported();

    boolean isPaymentLoginRequired();

    UserInfo getUserInfo();

    void setUserInfo(UserInfo userInfo);

    void doLogin(Activity activity, BillingSDKLoginListener listener);
}
