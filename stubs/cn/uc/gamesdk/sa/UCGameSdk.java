package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

/**
 * Stand-in for UC's game SDK (the real SDK can't be had here): it logs the lifecycle under the
 * tag "UCGameSdk", init answers the callbacks set for 0 and 1 with success, and exit asks in a
 * dialog (10 when the player confirms, -1 when not).
 */
public class UCGameSdk {
    private static final String TAG = "UCGameSdk";
    private static final UCGameSdk sdk = new UCGameSdk();

    private final Map<Integer, Object> callbacks = new HashMap<>();

    public static UCGameSdk defaultSdk() {
        return sdk;
    }

    public void lifeCycle(Activity activity, ActivityLifeCycle lifeCycle) {
        Log.d(TAG, lifeCycle.name());
    }

    public void setCallback(int type, Object listener) {
        callbacks.put(type, listener);
    }

    @SuppressWarnings("unchecked")
    public void init(Activity activity, Bundle data) {
        ((UCCallbackListener<String>) callbacks.get(0)).callback(0, "init");
        ((SDKCallbackListener) callbacks.get(1)).onSuccessful(0, new Response("init"));
    }

    public void exit(Activity activity, final UCCallbackListener<String> listener) {
        new AlertDialog.Builder(activity)
                .setMessage("UC: exit?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.callback(10, "exit");
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.callback(-1, "cancel");
                    }
                })
                .show();
    }
}
