/*
 * Loads the telecom carrier's billing codes the same way as the other carrier configs: it fetches
 * the text of the china_telecom_egame.json asset through the core SDK's decryptAssetString, then
 * JSONParser maps the "codes" array onto ChinaTelecomPayCode entries.
 */
package mobi.zendanix.sdk.billing.methods.thirdparty.uc.code;

import android.content.Context;

import java.util.List;

import mobi.zendanix.sdk.billing.BillingSDK;
import mobi.zendanix.sdk.json.JSONField;
import mobi.zendanix.sdk.json.JSONParser;

public class ChinaTelecomConfig {

    private static final String configFileName = "china_telecom_egame.json";

    @JSONField("codes")
    private List<ChinaTelecomPayCode> payCodes;

    public List<ChinaTelecomPayCode> getPayCodes() {
        return payCodes;
    }

    public void setPayCodes(List<ChinaTelecomPayCode> payCodes) {
        this.payCodes = payCodes;
    }

    public static ChinaTelecomConfig load(Context context) {
        BillingSDK sdk = BillingSDK.getInstance(context);

        String jsonContent = sdk.getCoreSDK().decryptAssetString(configFileName);

        // When no text comes back, the result is null, not an empty list, so every caller has to
        // handle a missing config.
        if (jsonContent != null) {
            return JSONParser.parse(ChinaTelecomConfig.class, jsonContent);
        } else {
            return null;
        }
    }
}
