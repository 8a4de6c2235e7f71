/*
 * Receives the outcome of one UC pay call and reports it to the billing listener. A new instance
 * is built per payment and carries the origin code and billing code it reports. Both outcomes mark
 * the transaction finished on UCPaymentMethod before the listener runs.
 */
package mobi.zendanix.sdk.billing.methods.thirdparty.uc;

import android.text.TextUtils;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import mobi.zendanix.sdk.android.log.Logger;
import mobi.zendanix.sdk.billing.BillingSDKListener;
import mobi.zendanix.sdk.billing.PaymentMethod;
import mobi.zendanix.sdk.billing.code.BillingCode;

public class PaymentResultListener implements SDKCallbackListener {
    private UCPaymentMethod paymentMethod;
    private BillingSDKListener listener;
    private String originCode;
    private BillingCode billingCode;

    public PaymentResultListener(UCPaymentMethod paymentMethod, BillingSDKListener listener,
                                 String originCode, BillingCode billingCode) {
        this.paymentMethod = paymentMethod;
        this.listener = listener;
        this.originCode = originCode;
        this.billingCode = billingCode;
    }

    @Override
    public void onSuccessful(int i, Response response) {
        paymentMethod.setTransactionFinish(true);

        // The reported fee comes from the local billing code, not from the SDK response, whose
        // message is only logged.
        listener.onTransactionFinished(PaymentMethod.UC,
                originCode, billingCode.getFee());

        Logger.d("UC:" + response.getMessage());
    }

    @Override
    public void onErrorResponse(SDKError sdkError) {
        String errorMsg = sdkError.getMessage();
        // A null or empty SDK message is replaced, so the listener always receives text. Every
        // error is reported with the fixed code -300.
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "SDK occur error!";
        }
        Logger.e("UC:" + errorMsg);

        paymentMethod.setTransactionFinish(true);

        listener.onTransactionError(-300,
                errorMsg);
    }
}
