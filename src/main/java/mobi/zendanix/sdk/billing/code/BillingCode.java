/*
 * Read-only description of one billable item: its code, display name, fee and description.
 */
package mobi.zendanix.sdk.billing.code;

public interface BillingCode {
    String getBillingCode();

    String getItemName();

    double getFee();

    String getDescription();
}
