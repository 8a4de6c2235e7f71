package cn.uc.paysdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

/**
 * Stand-in for UC's pay SDK (the real SDK can't be had here). It logs under the tag "SDKCore";
 * pay needs the registered environment and answers later on the main thread: unpaid, unless a
 * test's own call to setPaid(true) makes it pay.
 */
public class SDKCore {
    private static final String TAG = "SDKCore";
    private static Application environment;
    private static boolean paid;

    public static void registerEnvironment(Application application) {
        environment = application;
        Log.d(TAG, "registerEnvironment " + application.getPackageName());
    }

    /**
     * For tests only: whether the following pays succeed.
     */
    public static void setPaid(boolean paid) {
        SDKCore.paid = paid;
    }

    public static void pay(Activity activity, final Intent request, final SDKCallbackListener listener) {
        if (environment == null) {
            throw new IllegalStateException("SDKCore: environment not registered");
        }
        Log.d(TAG, "pay " + request.getStringExtra("product_name") + " " + request.getStringExtra("order_amount")
                + " pay_code=" + request.getStringExtra("pay_code"));
        final boolean pays = paid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (pays) {
                    listener.onSuccessful(0, new Response("paid " + request.getStringExtra("cp_order_id")));
                } else {
                    listener.onErrorResponse(new SDKError("unpaid"));
                }
            }
        });
    }

    public static void exitSDK(Activity activity) {
        Log.d(TAG, "exitSDK");
    }
}
