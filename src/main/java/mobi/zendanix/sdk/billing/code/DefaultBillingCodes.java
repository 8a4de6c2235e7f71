/*
 * Loads the billing-code list from the billing_codes.json asset, reading it through the shared
 * BillingSDK's CoreSDK and JSONParser.
 */
package mobi.zendanix.sdk.billing.code;

import android.content.Context;

import java.util.List;

import mobi.zendanix.sdk.billing.BillingSDK;
import mobi.zendanix.sdk.json.JSONField;
import mobi.zendanix.sdk.json.JSONParser;

public class DefaultBillingCodes {

    private static final String configFileName = "billing_codes.json";

    /**
     * Filled from the JSON array under "codes", with each element parsed into a
     * DefaultBillingCode; it stays null when the key is absent.
     */
    @JSONField("codes")
    private List<DefaultBillingCode> codes;

    public List<DefaultBillingCode> getCodes() {
        return codes;
    }

    /**
     * Returns null when the config asset is missing or can't be read.
     */
    public static DefaultBillingCodes parse(Context context) {
        String jsonContent = BillingSDK.getInstance(context).getCoreSDK()
                .decryptAssetString(configFileName);
        // JSONParser also gives null for text it can't parse, so a null result covers both an
        // absent and an unreadable file.
        return jsonContent == null ? null : JSONParser.parse(DefaultBillingCodes.class, jsonContent);
    }
}
