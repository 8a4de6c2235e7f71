/*
 * Per-application billing hub: it picks the payment method from manifest meta-data, runs the
 * method's application-level init, and reports the start, each payment and each payment's outcome
 * to the billing server. Callers reach the method only through getPaymentMethod's wrapper, whose
 * startPay goes through reportPayment, so every payment is reported. All reports go through send,
 * which queues them on one background thread, so they reach the server in the order they were
 * made.
 */
package mobi.zendanix.sdk.billing;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import mobi.zendanix.sdk.android.CoreSDK;
import mobi.zendanix.sdk.android.app.MetaData;
import mobi.zendanix.sdk.android.log.Logger;
import mobi.zendanix.sdk.android.server.ServerRequest;
import mobi.zendanix.sdk.billing.methods.LoginablePaymentMethodInterface;
import mobi.zendanix.sdk.billing.methods.LoginablePaymentMethodInvoker;
import mobi.zendanix.sdk.billing.methods.PaymentMethodFactory;
import mobi.zendanix.sdk.billing.methods.PaymentMethodInterface;
import mobi.zendanix.sdk.billing.methods.PaymentMethodInvoker;
import mobi.zendanix.sdk.billing.request.ServerRequestFactory;

public class BillingSDK {
    /**
     * Shared by getInstance, and replaced whenever a different application context asks for it.
     */
    private static BillingSDK instance;

    private final Context context;
    private final CoreSDK coreSDK;
    private final PaymentMethodInterface paymentMethod;
    /**
     * One worker thread, so reports are sent one at a time and in submission order, and network
     * work never runs on the caller's thread.
     */
    private final Executor serverExecutor = Executors.newSingleThreadExecutor();

    private BillingSDK(Context context) {
        this.context = context;
        this.coreSDK = new CoreSDK(context);
        // PAYMENT_METHOD names the method's class; without it, the factory's default method is
        // used.
        String methodClassName = MetaData.getString(context, "PAYMENT_METHOD");
        this.paymentMethod = methodClassName == null
                ? PaymentMethodFactory.createDefaultPaymentMethod(context)
                : PaymentMethodFactory.loadPaymentMethod(methodClassName);
    }

    /**
     * One BillingSDK per application.
     */
    public static synchronized BillingSDK getInstance(Context context) {
        Context application = context.getApplicationContext();
        // The check is by identity, so a new Application object gets a fresh instance with its own
        // method and executor instead of one bound to the old context.
        if (instance == null || instance.context != application) {
            instance = new BillingSDK(application);
        }
        return instance;
    }

    /**
     * Runs the payment method class's static initApplication and reports the start.
     */
    void start(Application application) {
        // getMethods lists only public methods, inherited ones included, and each one named
        // initApplication is invoked with a null receiver, which suits a static method; any
        // failure, such as a non-static match or a wrong argument type, is only logged and start
        // goes on.
        for (Method method : paymentMethod.getClass().getMethods()) {
            if (method.getName().equals("initApplication")) {
                try {
                    method.invoke(null, application);
                } catch (Exception e) {
                    Logger.e(e);
                }
            }
        }
        // This is the first send after construction, so the init report is the first one the
        // server receives.
        send(ServerRequestFactory.createInitRequest(context));
    }

    public CoreSDK getCoreSDK() {
        return coreSDK;
    }

    public String getChannelId() {
        return MetaData.getString(context, "CHANNEL_ID");
    }

    public String getGameName() {
        // The label is the manifest's application label, resolved through the package manager.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * A new wrapper is made on each call around the one shared method; the loginable wrapper is
     * chosen when the method supports login.
     */
    public PaymentMethodInterface getPaymentMethod() {
        if (paymentMethod instanceof LoginablePaymentMethodInterface) {
            return new LoginablePaymentMethodInvoker((LoginablePaymentMethodInterface) paymentMethod);
        }
        return new PaymentMethodInvoker(paymentMethod);
    }

    /**
     * Reports the start of a payment, and gives the listener that reports its result before
     * handing it on.
     */
    public BillingSDKListener reportPayment(final String billingCode, final BillingSDKListener listener) {
        // The start report is queued before the method runs, with the start flag set and no method
        // value yet.
        send(ServerRequestFactory.createBillingRequest(context, billingCode, null, true, false, 0, null));
        // The payment method is given this listener instead of the caller's; each outcome is
        // queued for the server first and then passed to the caller's listener on the same thread.
        return new BillingSDKListener() {
            @Override
            public void onTransactionFinished(PaymentMethod method, String originCode, double fee) {
                // A success carries the method's value, for example "uc", and the success flag.
                send(ServerRequestFactory.createBillingRequest(context, billingCode,
                        method.getValue(), false, true, 0, null));
                listener.onTransactionFinished(method, originCode, fee);
            }

            @Override
            public void onTransactionError(int code, String message) {
                // An error carries its code and message, for example -200 from
                // BillingListenerHelper.
                send(ServerRequestFactory.createBillingRequest(context, billingCode,
                        null, false, false, code, message));
                listener.onTransactionError(code, message);
            }
        };
    }

    private void send(final ServerRequest request) {
        // SERVER_URL is read on the calling thread when the report is queued; an absent entry
        // gives null, which becomes "null" in the URL text, so the worker fails and only logs it.
        final String serverUrl = MetaData.getString(context, "SERVER_URL");
        serverExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any failure, from a bad URL to a network or parse error, is only logged; the
                    // report is not retried and no caller hears of it.
                    request.send(serverUrl);
                } catch (Exception e) {
                    Logger.e(e);
                }
            }
        });
    }
}
