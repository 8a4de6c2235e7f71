/*
 * Plugs the UC game and pay SDKs into the billing layer. init sends the create lifecycle event and
 * loads the generic billing codes plus per-carrier pay code tables into maps keyed by billing
 * code. It then installs callbacks that drive the inherited initialized flag, and starts UC SDK
 * init last. startPay looks up the code, builds a pay Intent with a carrier pay code chosen for
 * the device's operator, and hands the result to PaymentResultListener. User login is reported as
 * unsupported, and lifecycle and exit events go straight to the UC SDK.
 */
package mobi.zendanix.sdk.billing.methods.thirdparty.uc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import java.util.HashMap;
import java.util.Map;

import mobi.zendanix.sdk.android.log.Logger;
import mobi.zendanix.sdk.billing.BillingListenerHelper;
import mobi.zendanix.sdk.billing.BillingSDK;
import mobi.zendanix.sdk.billing.BillingSDKListener;
import mobi.zendanix.sdk.billing.BillingSDKLoginListener;
import mobi.zendanix.sdk.billing.code.DefaultBillingCode;
import mobi.zendanix.sdk.billing.code.DefaultBillingCodes;
import mobi.zendanix.sdk.billing.code.OrderId;
import mobi.zendanix.sdk.billing.exit.ExitDialog;
import mobi.zendanix.sdk.billing.exit.ExitListener;
import mobi.zendanix.sdk.billing.methods.DefaultLoginablePaymentMethod;
import mobi.zendanix.sdk.billing.methods.LoginablePaymentMethodInterface;
import mobi.zendanix.sdk.billing.methods.Operator;
import mobi.zendanix.sdk.billing.methods.thirdparty.uc.code.ChinaMobileConfig;
import mobi.zendanix.sdk.billing.methods.thirdparty.uc.code.ChinaMobilePayCode;
import mobi.zendanix.sdk.billing.methods.thirdparty.uc.code.ChinaTelecomConfig;
import mobi.zendanix.sdk.billing.methods.thirdparty.uc.code.ChinaTelecomPayCode;
import mobi.zendanix.sdk.billing.methods.thirdparty.uc.code.ChinaUnicomCode;
import mobi.zendanix.sdk.billing.methods.thirdparty.uc.code.ChinaUnicomConfig;
import mobi.zendanix.sdk.util.StringUtil;

public class UCPaymentMethod
extends DefaultLoginablePaymentMethod
implements LoginablePaymentMethodInterface{
	/**
	 * Keyed by billing code; if a code appears twice in the config, the later entry overwrites the
	 * earlier one.
	 */
	private Map<String, DefaultBillingCode> billingCodes = new HashMap<String, DefaultBillingCode>();
	/**
	 * The carrier maps share the generic billing code as key, so getPayCode can translate one code
	 * into each carrier's own identifier.
	 */
	private Map<String, ChinaMobilePayCode> chinaMobileCodes = new HashMap<String, ChinaMobilePayCode>();
	private Map<String, ChinaTelecomPayCode> chinaTelecomCodes = new HashMap<String, ChinaTelecomPayCode>();
	private Map<String, ChinaUnicomCode> chinaUnicomCodes = new HashMap<String, ChinaUnicomCode>();

	@Override
	public String getName() {
		return "UC支付SDK";
	}

	@Override
	public String getVersion() {
		return "2.0";
	}

	public static void initApplication(Context context){
		// The context is cast to Application, so passing an Activity or any other Context throws
		// ClassCastException.
		SDKCore.registerEnvironment((Application) context);
	}

	@Override
	public void init(Activity activity) {			
		//UCSDK 初始化
		UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_CREATE);
		
		//加载计费点
		DefaultBillingCodes codes = DefaultBillingCodes.parse(activity);
		// A null parse result leaves billingCodes empty, and every later startPay then reports the
		// code as not found.
		if( codes != null ){
			for(DefaultBillingCode code : codes.getCodes()){
				billingCodes.put(code.getBillingCode(), code);
			}
		}
		
		//加载移动计费点
		ChinaMobileConfig payCodesCM = ChinaMobileConfig.load(activity);
		// A missing carrier config only means startPay sends no pay_code for that carrier; the
		// payment itself is still attempted.
		if(payCodesCM != null){
			for(ChinaMobilePayCode code : payCodesCM.getPayCodes()){
				chinaMobileCodes.put(code.getBillingCode(), code);
			}	
			Logger.d(getName()+"基地加载"+chinaMobileCodes.size()+"个计费点");
		}
		
		//加载电信计费点
		ChinaTelecomConfig payCodesTE = ChinaTelecomConfig.load(activity);
		if(payCodesTE != null){
			for(ChinaTelecomPayCode code : payCodesTE.getPayCodes()){
				chinaTelecomCodes.put(code.getBillingCode(), code);
			}	
			Logger.d(getName()+"电信加载"+chinaTelecomCodes.size()+"个计费点");
		}
		
		//加载联通计费点		
		ChinaUnicomConfig payCodesCU = ChinaUnicomConfig.load(activity);
		if(payCodesCU != null){
			for(ChinaUnicomCode code : payCodesCU.getPayCodes()){
				chinaUnicomCodes.put(code.getBillingCode(), code);
			}	
			Logger.d(getName()+"联通加载"+chinaUnicomCodes.size()+"个计费点");
		}

		// Registered before init is called at the end of this method, so the callback is in place
		// when init reports. Status 0 sets initialized to true, and any other status sets it to
		// false.
		UCGameSdk.defaultSdk().setCallback(0,new UCCallbackListener<String>() {
			@Override
			public void callback(int statusCode, String msg) {
				handleCallbackStatus(statusCode,msg);
			}

			public void handleCallbackStatus(int statusCode, String data) {
				switch (statusCode) {
					case 0:
						initialized = true;
						break;
					default:
						initialized =false;
						break;
				}
			}
		});

		// A second callback slot also sets the flag: success gives true, and an error response
		// gives false.
		UCGameSdk.defaultSdk().setCallback(1, new SDKCallbackListener() {
			@Override
			public void onSuccessful(int i, Response response) {
				UCPaymentMethod.this.initialized = true;
			}

			@Override
			public void onErrorResponse(SDKError sdkError) {
				UCPaymentMethod.this.initialized = false;
			}

		});

		//paySDk 初始化
		try{
			// An empty Bundle is passed, so no extra init parameters are supplied.
			Bundle payInitData = new Bundle();
			UCGameSdk.defaultSdk().init(activity, payInitData);
		} catch (Exception e) {
			// Init exceptions are only logged; init returns normally and leaves initialized to
			// whatever the callbacks have set.
			Logger.e(e);
			}
	}



	@Override
	public boolean isUserLoginSupported() {
		return false;
	}

	@Override
	public boolean isPaymentLoginRequired() {
		return false;
	}

	@Override
	public void doLogin(Activity activity, BillingSDKLoginListener listener) {

		

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {

	}



	@Override
	public void startPay(Activity activity, String originCode,
						 String billingCode, BillingSDKListener listener) {
		// Stops before any lookup when either inherited check returns true; both checks receive
		// the listener.
		if(isNotInitialized(listener) || isTransactionPending(listener)) return;

		DefaultBillingCode code = billingCodes.get(billingCode);

		// The transaction is marked finished before the listener is told, so the unknown code does
		// not leave a payment pending.
		if(code == null){
			setTransactionFinish(true);
			BillingListenerHelper.notifyBillingCodeNotFound(listener,
					billingCode);
			return;
		}
		// These defaults are written into the DefaultBillingCode held in billingCodes, so they
		// stay for later payments of the same code.
		if (StringUtil.isEmpty(code.getItemName())) {
			code.setItemName("无");
		}
		if (StringUtil.isEmpty(code.getDescription())) {
			code.setDescription("无");
		}

		BillingSDK sdk = BillingSDK.getInstance(activity);
		String name = sdk.getGameName();


		// A fresh cp_order_id is generated on every call. The amount is sent as a string, for
		// example fee 600 becomes "600".
		Intent payRequestData = new Intent();
		// CP订单号
        payRequestData.putExtra("cp_order_id", OrderId.newId());
        // 游戏名称
        payRequestData.putExtra("app_name", name);
        // 商品名称
        payRequestData.putExtra("product_name", code.getItemName());
        // 订单金额
        payRequestData.putExtra("order_amount", code.getFee()+"");
		// 调试模式
        payRequestData.putExtra("debug_mode", true);
        // 商品描述
        payRequestData.putExtra("tools_des" , code.getDescription());

		//移动电信联通传入计费参数pay_code
        String payCode = getPayCode(activity, billingCode);
        // pay_code is added only when the operator is one of the three carriers and that carrier's
        // table has an entry for this billing code.
        if(!StringUtil.isEmpty(payCode)){
            payRequestData.putExtra("pay_code", payCode);
        }
		// When pay throws synchronously, the transaction is marked finished and the exception text
		// goes to the listener. Otherwise the outcome arrives through PaymentResultListener.
		try {
			SDKCore.pay(activity,payRequestData,new PaymentResultListener(this,listener,originCode,code));
		}catch (Exception ex){
			Logger.e(ex);
			setTransactionFinish(true);
			BillingListenerHelper.notifyError(ex.toString(),
					listener);
		}
	}

	@Override
	public void finalize(Activity activity) {
		// This method takes an Activity, so it overloads Object.finalize() rather than overriding
		// it and runs only when called. The pay SDK is exited before the destroy lifecycle event
		// is sent.
		SDKCore.exitSDK(activity);
		UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_DESTROY);
	}

	@Override
	public void onResume(Activity activity) {
		UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_RESUME);
	}

	@Override
	public void onPause(Activity activity) {
		UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_PAUSE);
	}

	/**
	 * Returning true pairs with onExit, which ignores the ExitDialog and lets the UC SDK run the
	 * exit flow.
	 */
	@Override
	public boolean useSDKExitDialog() {
		return true;
	}

	@Override
	public void onExit(Activity activity, ExitDialog dialog,
					   ExitListener exitListener) {
		UCGameSdk.defaultSdk().exit(activity, new ExitResultListener(exitListener));
	}
	/**
	 * 获取当前运营商的PayCode
	 */
	private String getPayCode(Context ctx, String billingCode){
		// Each carrier keeps its pay code in a different field: billing index for mobile, CPayCode
		// for telecom, pay code for unicom. The result is null for any other operator or when the
		// code has no entry.
		Operator operator = Operator.get(ctx);
		String payCode = null;

		if(Operator.CHINA_MOBILE.equals(operator)){
			ChinaMobilePayCode code = chinaMobileCodes.get(billingCode);
			if(code != null){
				payCode = code.getBillingIndex();
			}
		}else if(Operator.CHINA_TELECOM.equals(operator)){
			ChinaTelecomPayCode code = chinaTelecomCodes.get(billingCode);
			if(code != null){
				payCode = code.getCPayCode();
			}
		}else if(Operator.CHINA_UNICOM.equals(operator)){
			ChinaUnicomCode code = chinaUnicomCodes.get(billingCode);
			if(code != null){
				payCode = code.getPayCode();
			}
		}

		return payCode;
	}
}
