/*
 * Loads the unicom carrier config from the china_unicom_wostore.json asset through the core SDK's
 * decryptAssetString and JSONParser. Unlike the other carrier configs, its JSON carries top-level
 * CP_CODE, CP_ID and APP_ID strings beside the "codes" array, and its entries are ChinaUnicomCode
 * objects.
 */
package mobi.zendanix.sdk.billing.methods.thirdparty.uc.code;

import android.content.Context;

import java.util.List;

import mobi.zendanix.sdk.billing.BillingSDK;
import mobi.zendanix.sdk.json.JSONField;
import mobi.zendanix.sdk.json.JSONParser;

public class ChinaUnicomConfig {

	private static final String configFileName = "china_unicom_wostore.json";

	/**
	 * These identifiers are read once per app from the top level of the JSON, not per item, so
	 * every pay code shares them.
	 */
	@JSONField("CP_CODE")
	private String cpCode;

	@JSONField("CP_ID")
	private String cpId;

    @JSONField("APP_ID")
    private String appId;

	@JSONField("codes")
	private List<ChinaUnicomCode> payCodes;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCpCode() {
		return cpCode;
	}

	public void setCpCode(String cpCode) {
		this.cpCode = cpCode;
	}

	public String getCpId() {
		return cpId;
	}

	public void setCpId(String cpId) {
		this.cpId = cpId;
	}

	public List<ChinaUnicomCode> getPayCodes() {
		return payCodes;
	}

	public void setPayCodes(List<ChinaUnicomCode> payCodes) {
		this.payCodes = payCodes;
	}

	public static ChinaUnicomConfig load(Context context) {
		BillingSDK sdk = BillingSDK.getInstance(context);
		String jsonContent = sdk.getCoreSDK().decryptAssetString(configFileName);

		// A null asset result gives a null config, leaving the identifiers and codes unavailable;
		// callers must check before use.
		if (jsonContent != null) {
            return JSONParser.parse(ChinaUnicomConfig.class, jsonContent);
		} else {
			return null;
		}
	}
}
