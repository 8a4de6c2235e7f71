/*
 * Wraps an Android Context to read text assets and to collect app and device details into plain
 * maps. BillingSDK builds one CoreSDK for the application context, and DefaultBillingCodes reads
 * its config asset through decryptAssetString.
 */
package mobi.zendanix.sdk.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import mobi.zendanix.sdk.android.log.Logger;

public class CoreSDK {
    private final Context context;

    public CoreSDK(Context context) {
        this.context = context;
    }

    /**
     * The project's config assets are plain JSON: the asset's text is returned as it is,
     * or null when there is no such asset.
     */
    public String decryptAssetString(String name) {
        try (InputStream in = context.getAssets().open(name)) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            // A missing asset makes open throw IOException, which is logged at debug level only;
            // callers get null and must handle it.
            Logger.d("没有配置文件：" + name);
            return null;
        }
    }

    public Map<String, Object> getAppInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("package", context.getPackageName());
        try {
            // When the package lookup fails, version is left out of the map rather than stored as
            // null, while package is always present.
            info.put("version", context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(e);
        }
        return info;
    }

    public Map<String, Object> getDeviceInfo() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Map<String, Object> info = new HashMap<>();
        info.put("model", Build.MODEL);
        info.put("os_version", Build.VERSION.RELEASE);
        // getSimOperator gives the SIM's MCC+MNC string, the same value Operator.get matches
        // against.
        info.put("sim_operator", telephony.getSimOperator());
        return info;
    }
}
