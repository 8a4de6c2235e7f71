/*
 * Adds a held UserInfo to DefaultPaymentMethod's defaults and leaves the login methods to
 * subclasses; getUserInfo returns null until setUserInfo is called.
 */
package mobi.zendanix.sdk.billing.methods;

import mobi.zendanix.sdk.billing.user.UserInfo;

public abstract class DefaultLoginablePaymentMethod extends DefaultPaymentMethod
        implements LoginablePaymentMethodInterface {
    private UserInfo userInfo;

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
