/*
 * Makes a random order id: a version-4 UUID with its dashes removed, leaving 32 hex characters.
 */
package mobi.zendanix.sdk.billing.code;

import java.util.UUID;

public class OrderId {
    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
