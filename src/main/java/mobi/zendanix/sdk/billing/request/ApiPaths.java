/*
 * Turns an API number into a server path: 1 gives "/init", 2 gives "/billing", and any other
 * number gives null.
 */
package mobi.zendanix.sdk.billing.request;

public class ApiPaths {
    public static String get(int api) {
        switch (api) {
            case 1:
                return "/init";
            case 2:
                return "/billing";
            default:
                return null;
        }
    }
}
