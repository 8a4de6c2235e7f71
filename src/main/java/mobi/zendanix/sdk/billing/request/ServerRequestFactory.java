/*
 * Builds ServerRequest objects for the billing backend. Each request starts from common parameters
 * taken from the BillingSDK singleton: app info, device info and channel id. The init and billing
 * methods add their own fields, choose an endpoint from ApiPaths by index, and name the class the
 * response is parsed into.
 */
package mobi.zendanix.sdk.billing.request;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import mobi.zendanix.sdk.android.server.ServerRequest;
import mobi.zendanix.sdk.android.server.ServerResponse;
import mobi.zendanix.sdk.billing.BillingSDK;
import mobi.zendanix.sdk.billing.PaymentMethod;
import mobi.zendanix.sdk.billing.request.response.InitResponse;

public class ServerRequestFactory {
    /**
     * A new map is built on every call, so each request can add its own keys without touching
     * another request's parameters.
     */
    private static Map<String, Object> buildCommonParams(Context context) {
        BillingSDK sdk = BillingSDK.getInstance(context);

        Map<String, Object> params = new HashMap<>();
        params.put("app_info", sdk.getCoreSDK().getAppInfo());
        params.put("device", sdk.getCoreSDK().getDeviceInfo());
        params.put("channel_id", sdk.getChannelId());

        return params;
    }

    public static ServerRequest createInitRequest(Context context) {
        Map<String, Object> params = buildCommonParams(context);

        // The init response is parsed into InitResponse, while billing reports use the generic
        // ServerResponse.
        return new ServerRequest(ApiPaths.get(1),
                params,
                InitResponse.class);
    }

    public static ServerRequest createBillingRequest(Context context, String billingCode,
                                                     String payment, boolean start, boolean success,
                                                     int errorCode, String errorMessage) {
        // Null inputs get defaults, so these keys never hold null: billingCode and errorMessage
        // become "", and payment becomes the TEST method's value.
        if ( billingCode == null ) { billingCode = ""; }
        if ( payment == null ) { payment = PaymentMethod.TEST.getValue(); }
        if ( errorMessage == null ) { errorMessage = ""; }

        Map<String, Object> params = buildCommonParams(context);
        params.put("billing_code", billingCode);
        params.put("payment_method", payment);
        // Booleans are sent as integers: start=true and success=false give start 1 and success 0.
        params.put("start", start ? 1 : 0);
        params.put("success", success ? 1 : 0);
        params.put("error_code", errorCode);
        params.put("error_message", errorMessage);

        return new ServerRequest(ApiPaths.get(2),
                params,
                ServerResponse.class);
    }

    public static ServerRequest createUserInfoRequest(Context context) {
        return null;
    }

    public static ServerRequest createExitRequest(Context context) {
        return null;
    }

    public static ServerRequest createPayCodeRequest(Context context, String appId, String billingCode) {
        return null;
    }

    public static ServerRequest createBillingCodeRequest(Context context, String billingCode) {
        return null;
    }

    public static ServerRequest createPaymentStatusRequest(Context context, String billingCode) {
        return null;
    }

    public static ServerRequest createOrderRequest(Context context, String orderId) {
        return null;
    }

    public static ServerRequest createSkuRequest(Context context, String sku) {
        return null;
    }

    public static ServerRequest createPurchaseVerifyRequest(Context context, String purchaseData,
                                                            String dataSignature) {
        return null;
    }

    public static ServerRequest createTokenRequest(Context context, String token) {
        return null;
    }

    public static ServerRequest createConfigRequest(Context context) {
        return null;
    }

}
