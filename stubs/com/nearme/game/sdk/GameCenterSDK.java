package com.nearme.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.util.Log;

import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.GameCenterSettings;

/**
 * Stand-in for OPPO's game SDK (the real SDK can't be had here): it logs init with its settings,
 * resume and pause under the tag "GameCenterSDK", and exit asks in a dialog and calls exitGame
 * when the player confirms.
 */
public class GameCenterSDK {
    private static final String TAG = "GameCenterSDK";
    private static GameCenterSDK instance;

    public static void init(GameCenterSettings settings, Application application) {
        instance = new GameCenterSDK();
        Log.d(TAG, "init " + settings);
    }

    public static GameCenterSDK getInstance() {
        return instance;
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onExit(Activity activity, final GameExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("OPPO: exit?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.exitGame();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
