/*
 * Robolectric tests of the exit and lifecycle paths. The back key must show an alert dialog whose
 * buttons keep or finish the activity, and DefaultPaymentMethod must show the ExitDialog it is
 * given. The activity's resume, pause and destroy must reach the manifest's payment method in
 * order. A method chosen through meta-data at start-up must init from that meta-data and exit
 * through a dialog. The checks read Robolectric's captured log lines by tag.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import mobi.zendanix.sdk.billing.exit.ExitDialog;
import mobi.zendanix.sdk.billing.methods.DefaultPaymentMethod;
import mobi.zendanix.sdk.billing.methods.thirdparty.oppo.OppoPaymentMethod;
import mobi.zendanix.startwars.MyApplication;

/**
 * The back key exits through the SDK's dialog, the lifecycle reaches the SDK, and
 * OPPO chosen by meta-data.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    /**
     * MyApplication started with OPPO's meta-data added to the manifest's.
     */
    public static class OppoApplication extends MyApplication {
        /**
         * The entries go into the shadowed package info before super.onCreate, because BillingSDK
         * reads PAYMENT_METHOD while the application starts; entries added later would never be
         * read.
         */
        @Override
        public void onCreate() {
            Bundle metaData = shadowOf(getPackageManager())
                    .getInternalMutablePackageInfo(getPackageName()).applicationInfo.metaData;
            metaData.putString("PAYMENT_METHOD", OppoPaymentMethod.class.getName());
            metaData.putString("OPPO_APP_KEY", "key");
            metaData.putString("OPPO_APP_SECRET", "secret");
            metaData.putString("OPPO_ORIENTATION", "portrait");
            super.onCreate();
        }
    }

    /**
     * Clicks a button on the most recent alert dialog, then idles the main looper so anything the
     * click posted has run before the checks.
     */
    private static void answerDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins the messages of the given tags in log order, each followed by a space, which is why
     * every expected string ends in a space.
     */
    private static String logs(String... tags) {
        StringBuilder events = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (Arrays.asList(tags).contains(item.tag)) {
                events.append(item.msg).append(' ');
            }
        }
        return events.toString();
    }

    @Test
    public void exitCancelledKeepsTheGameAndConfirmedFinishesIt() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        activity.onBackPressed();
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        // Cancel must leave the game running, and the next back press must show a dialog again.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void methodWithoutSdkDialogShowsExitDialog() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // An anonymous subclass that fills only the two abstract members, so onExit is
        // DefaultPaymentMethod's own and shows the given dialog.
        new DefaultPaymentMethod() {
            public String getName() {
                return "test";
            }

            public String getVersion() {
                return "1";
            }
        }.onExit(activity, new ExitDialog(activity, activity), activity);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumePauseAndDestroyReachUc() {
        // setup() creates, starts and resumes the activity, then pause, stop and destroy drive the
        // rest; exitSDK must fall between the pause and destroy lines.
        Robolectric.buildActivity(AppActivity.class).setup().pause().stop().destroy();
        assertEquals("registerEnvironment mobi.zendanix.startwars.uc LIFE_ON_CREATE LIFE_ON_RESUME"
                + " LIFE_ON_PAUSE exitSDK LIFE_ON_DESTROY ", logs("UCGameSdk", "SDKCore"));
    }

    @Test
    @Config(application = OppoApplication.class)
    public void oppoInitedFromMetaDataAndExitsThroughGameCenter() {
        // Pausing after setup gives exactly one resume and one pause line.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().pause().get();
        // The init line shows that the three meta-data values set in OppoApplication reached the
        // method.
        assertEquals("init appKey=key appSecret=secret debug=true portrait=true onResume onPause ",
                logs("GameCenterSDK"));
        activity.onBackPressed();
        // Confirming the dialog must finish the activity.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
