/*
 * Starts the billing SDK once per process, from Application.onCreate, before any activity is
 * created.
 */
package mobi.zendanix.sdk.billing;

import android.app.Application;

public class BillingApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        BillingSDK.getInstance(this).start(this);
    }
}
