/*
 * Builds the mobile carrier's billing code list from a packaged asset: load gets the asset text
 * through the core SDK's decryptAssetString and has JSONParser map its "codes" array onto
 * ChinaMobilePayCode entries.
 */
package mobi.zendanix.sdk.billing.methods.thirdparty.uc.code;

import android.content.Context;

import java.util.List;

import mobi.zendanix.sdk.billing.BillingSDK;
import mobi.zendanix.sdk.json.JSONField;
import mobi.zendanix.sdk.json.JSONParser;

public class ChinaMobileConfig {

	private static final String configFileName = "china_mobile_cmgame.json";

	@JSONField("codes")
	private List<ChinaMobilePayCode> payCodes;

	public List<ChinaMobilePayCode> getPayCodes() {
		return payCodes;
	}

	public void setPayCodes(List<ChinaMobilePayCode> payCodes) {
		this.payCodes = payCodes;
	}

	public static ChinaMobileConfig load(Context context) {
		BillingSDK sdk = BillingSDK.getInstance(context);

		String jsonContent = sdk.getCoreSDK().decryptAssetString(configFileName);

		// If no text comes back, load returns null rather than an empty config, so callers must
		// check for null before calling getPayCodes.
		if (jsonContent != null) {
			return JSONParser.parse(ChinaMobileConfig.class, jsonContent);
		} else {
			return null;
		}
	}
}
