/*
 * Holds one purchasable item from the mobile carrier config. JSONParser fills each field from the
 * upper-case JSON key named in its JSONField annotation. The four BillingCode getters expose code,
 * item name, fee and description to the generic billing layer.
 */
package mobi.zendanix.sdk.billing.methods.thirdparty.uc.code;

import mobi.zendanix.sdk.billing.code.BillingCode;
import mobi.zendanix.sdk.json.JSONField;

public class ChinaMobilePayCode implements BillingCode {

    /**
     * The annotation value, not the Java field name, decides which JSON key is read, so renaming a
     * field is harmless but editing an annotation string changes the expected key.
     */
    @JSONField("BILLING_CODE")
    private String billingCode;
    @JSONField("ITEM_NAME")
    private String itemName;
    @JSONField("FEE")
    private double fee;
    @JSONField("DESCRIPTION")
    private String description;
    @JSONField("BILLING_INDEX")
    private String billingIndex;
    /**
     * IS_REPEATED is held as an int, so the JSON supplies a number here; like billingIndex it sits
     * outside BillingCode and is reachable only through this class's own getter.
     */
    @JSONField("IS_REPEATED")
    private int isRepeated;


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

    public String getBillingIndex() {
        return billingIndex;
    }

    public void setBillingIndex(String billingIndex) {
        this.billingIndex = billingIndex;
    }

    public int getIsRepeated() {
        return isRepeated;
    }

    public void setIsRepeated(int isRepeated) {
        this.isRepeated = isRepeated;
    }

    /**
     * The printed label is ChinaMobileCMGamePayCode, not the class name, which matters when
     * searching logs.
     */
    @Override
    public String toString() {
        return "ChinaMobileCMGamePayCode [billingCode=" + billingCode
                + ", itemName=" + itemName + ", fee=" + fee + ", description="
                + description + ", billingIndex=" + billingIndex
                + ", isRepeated=" + isRepeated + "]";
    }
}
