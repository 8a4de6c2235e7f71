/*
 * Reads one application meta-data entry from the manifest as a string, falling back to a default.
 * BillingSDK reads PAYMENT_METHOD, CHANNEL_ID and SERVER_URL through it.
 */
package mobi.zendanix.sdk.android.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import mobi.zendanix.sdk.android.log.Logger;

public class MetaData {
    public static String getString(Context context, String name) {
        return getString(context, name, null);
    }

    public static String getString(Context context, String name, String defaultValue) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A manifest with no meta-data gives a null Bundle and an absent key gives null, and
            // both fall to defaultValue; a number entry comes back through toString, so 18321
            // reads as "18321".
            Object value = metaData == null ? null : metaData.get(name);
            return value == null ? defaultValue : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(e);
            return defaultValue;
        }
    }
}
