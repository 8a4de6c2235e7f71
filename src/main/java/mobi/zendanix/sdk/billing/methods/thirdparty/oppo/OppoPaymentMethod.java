/*
 * Connects the OPPO game center SDK to the billing layer. initApplication sets the SDK up once
 * from manifest meta-data, and the resume, pause and exit hooks forward to the GameCenterSDK
 * singleton. Those hooks call GameCenterSDK.getInstance(), so initApplication must have run first.
 * Payment behaviour comes unchanged from DefaultPaymentMethod.
 */
package mobi.zendanix.sdk.billing.methods.thirdparty.oppo;

import android.app.Activity;
import android.app.Application;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.common.model.biz.GameCenterSettings;
import com.nearme.game.sdk.common.util.AppUtil;

import mobi.zendanix.sdk.android.app.MetaData;
import mobi.zendanix.sdk.android.log.Logger;
import mobi.zendanix.sdk.billing.exit.ExitDialog;
import mobi.zendanix.sdk.billing.exit.ExitListener;
import mobi.zendanix.sdk.billing.methods.DefaultPaymentMethod;
import mobi.zendanix.sdk.billing.methods.PaymentMethodInterface;

public class OppoPaymentMethod extends DefaultPaymentMethod implements PaymentMethodInterface {
    @Override
    public String getName() {
        return "OPPO计费SDK";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    public static void initApplication(Application application){
        // Initializes only in the app's main process, where the current process name equals the
        // package name; other processes of the same app skip SDK setup.
        if (application.getApplicationInfo().packageName.equals(AppUtil.getCurrentProcessName(application))) {
            String app_key = MetaData.getString(application,"OPPO_APP_KEY");
            String app_secret = MetaData.getString(application,"OPPO_APP_SECRET");
            // The orientation defaults to "landscape" when the key is absent. Only a
            // case-insensitive "portrait" selects portrait: "Portrait" gives true, while "sensor"
            // gives false.
            String orientation = MetaData.getString(application,"OPPO_ORIENTATION","landscape");
            boolean portrait = "portrait".equalsIgnoreCase(orientation);

            GameCenterSettings settings = new GameCenterSettings(
                    true,
                    app_key,app_secret,
                    Logger.ENABLE,
                    portrait);
            GameCenterSDK.init(settings, application);
        }
    }

    @Override
    public void onResume(Activity activity) {
        GameCenterSDK.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        GameCenterSDK.getInstance().onPause();
    }

    @Override
    public void onExit(Activity activity, ExitDialog dialog, ExitListener exitListener) {
        // The ExitDialog argument is ignored; the decision comes back from the OPPO SDK through
        // OppoExitCallback.
        GameCenterSDK.getInstance().onExit(activity, new OppoExitCallback(exitListener));
    }
}
