/*
 * A BillingCode filled by JSONParser from one entry of the billing-code config, with each field
 * keyed by the upper-case name in its @JSONField.
 */
package mobi.zendanix.sdk.billing.code;

import mobi.zendanix.sdk.json.JSONField;

public class DefaultBillingCode implements BillingCode {

    @JSONField("BILLING_CODE")
    private String billingCode;
    @JSONField("ITEM_NAME")
    private String itemName;
    /**
     * A double field, so JSONParser reads FEE with getDouble; when FEE is absent, the fee stays 0.
     */
    @JSONField("FEE")
    private double fee;
    @JSONField("DESCRIPTION")
    private String description;

    @Override
    public String getBillingCode() {
        return this.billingCode;
    }

    @Override
    public String getItemName() {
        return this.itemName;
    }

    @Override
    public double getFee() {
        return this.fee;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    /**
     * Only the name and the description can change after parsing; the code and the fee stay as
     * loaded.
     */
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
