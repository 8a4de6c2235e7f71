/*
 * Robolectric tests of AppActivity.pay(index), whose outcome reaches the player as a toast built
 * from a code and a message. Answers from the SDKCore stub are posted to the main looper, so each
 * test idles that looper before it reads the toast or the last SDKCore log line.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.uc.paysdk.SDKCore;
import mobi.zendanix.sdk.billing.BillingSDK;
import mobi.zendanix.sdk.billing.code.DefaultBillingCodes;
import mobi.zendanix.sdk.json.JSONParser;

/**
 * The game pays a Const index through UC, with the carrier's pay code.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

    /**
     * The stub's paid flag is static and outlives the test, so it is reset here for the next test.
     */
    @After
    public void unpaid() {
        SDKCore.setPaid(false);
    }

    /**
     * Idling runs the answer the stub posted, so the latest toast belongs to this pay.
     */
    private static String payAndAnswer(int index) {
        AppActivity.pay(index);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The stub logs each pay as 'pay <product_name> <order_amount> pay_code=<pay_code>'. If
     * nothing was logged, get(-1) throws.
     */
    private static String lastPayLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SDKCore");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void unpaidAnswerReachesTheGameAsError() {
        assertEquals("支付失败(-300)：unpaid", payAndAnswer(1));
    }

    @Test
    public void unreadableOrMissingConfigLoadsAsNothing() {
        // Both a malformed array and a missing asset are expected to load as null rather than
        // throw.
        assertNull(JSONParser.parse(DefaultBillingCodes.class, "{\"codes\": [}"));
        assertNull(BillingSDK.getInstance(activity).getCoreSDK().decryptAssetString("missing.json"));
    }

    @Test
    public void paidFromTheLuaThreadCarriesOriginCodeAndFee() throws InterruptedException {
        SDKCore.setPaid(true);
        // A thread other than main makes the call. The join makes sure the call has returned
        // before the looper is idled.
        Thread lua = new Thread(() -> AppActivity.pay(9));
        lua.start();
        lua.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付成功：9，2.0元", ShadowToast.getTextOfLatestToast());
        assertEquals("pay 道具5 2.0 pay_code=null", lastPayLog());
    }

    @Test
    public void payCodeFollowsTheSimOperator() {
        // Each pair is a SIM operator and the pay_code expected for index 1. An operator outside
        // the table gets no code, which is logged as null.
        String[][] simAndPayCode = {{"46000", "001"}, {"46011", "TOOL1"}, {"46001", "U001"}, {"310260", "null"}};
        for (String[] expected : simAndPayCode) {
            shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator(expected[0]);
            payAndAnswer(1);
            assertEquals("pay 道具1 18.0 pay_code=" + expected[1], lastPayLog());
        }
    }

    @Test
    public void pendingPayIsRefusedAndUnknownCodeLeavesNothingPending() {
        AppActivity.pay(1);
        // The looper hasn't run yet, so the first pay is still unanswered and this second one is
        // refused at once with -200.
        AppActivity.pay(2);
        assertEquals("支付失败(-200)：上一笔支付尚未完成", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // An unknown index is refused with -100. The next pay then reaches the SDK's unpaid answer
        // instead of -200, which shows the refused index left nothing pending.
        assertEquals("支付失败(-100)：计费点不存在：", payAndAnswer(5));
        assertEquals("支付失败(-300)：unpaid", payAndAnswer(2));
    }
}
