/*
 * Holds one purchasable item from the telecom carrier config, filled by JSONParser from the
 * upper-case keys in the JSONField annotations. It implements BillingCode for the shared fields
 * and adds two carrier-specific pay codes.
 */
package mobi.zendanix.sdk.billing.methods.thirdparty.uc.code;

import mobi.zendanix.sdk.billing.code.BillingCode;
import mobi.zendanix.sdk.json.JSONField;

public class ChinaTelecomPayCode implements BillingCode {

    @JSONField("BILLING_CODE")
    private String billingCode;
    @JSONField("ITEM_NAME")
    private String itemName;
    @JSONField("FEE")
    private double fee;
    @JSONField("DESCRIPTION")
    private String description;
    /**
     * PAY_CODE_P and PAY_CODE_C are separate strings kept beside billingCode; neither is part of
     * BillingCode, so code that needs them must hold this concrete type rather than the interface.
     */
    @JSONField("PAY_CODE_P")
    private String pPayCode;
    @JSONField("PAY_CODE_C")
    private String cPayCode;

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

    public void setBillingCode(String billingCode) {
        this.billingCode = billingCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPPayCode() {
        return pPayCode;
    }

    public void setPPayCode(String pPayCode) {
        this.pPayCode = pPayCode;
    }

    public String getCPayCode() {
        return cPayCode;
    }

    public void setCPayCode(String cPayCode) {
        this.cPayCode = cPayCode;
    }

    /**
     * The printed label is ChinaTelecomEGamePayCode rather than the class name, so log searches
     * should use that text.
     */
    @Override
    public String toString() {
        return "ChinaTelecomEGamePayCode [billingCode=" + billingCode
                + ", itemName=" + itemName + ", fee=" + fee + ", description="
                + description + ", pPayCode=" + pPayCode + ", cPayCode="
                + cPayCode + "]";
    }
}
