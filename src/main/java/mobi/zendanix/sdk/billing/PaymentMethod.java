/*
 * Payment methods known to the SDK, each with the lower-case value that success reports send to
 * the billing server.
 */
package mobi.zendanix.sdk.billing;

public enum PaymentMethod {
    UC("uc"),
    TEST("test");

    private final String value;

    PaymentMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
