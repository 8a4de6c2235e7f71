/*
 * Pairs one of the game's billing codes with a PAY_CODE value; JSONParser fills both fields, and
 * the class has no setters.
 */
package mobi.zendanix.sdk.billing.methods.thirdparty.uc.code;

import mobi.zendanix.sdk.json.JSONField;

public class ChinaUnicomCode {

    @JSONField("BILLING_CODE")
    private String billingCode;
    @JSONField("PAY_CODE")
    private String payCode;

    public String getBillingCode() {
        return this.billingCode;
    }

    public String getPayCode() {
        return this.payCode;
    }
}
