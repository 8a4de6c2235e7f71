/*
 * Creates payment method instances in two ways: a fixed UC default, or any class loaded by its
 * fully qualified name through reflection.
 */
package mobi.zendanix.sdk.billing.methods;

import android.content.Context;

import mobi.zendanix.sdk.android.log.Logger;
import mobi.zendanix.sdk.billing.methods.thirdparty.uc.UCPaymentMethod;

public class PaymentMethodFactory {
    public static PaymentMethodInterface createDefaultPaymentMethod(Context context){
        return new UCPaymentMethod();
    }

    public static PaymentMethodInterface loadPaymentMethod(String methodClassName){
        PaymentMethodInterface paymentMethod = null;

        try {
            Class<?> c = Class.forName(methodClassName);
            // newInstance needs an accessible no-argument constructor. Any failure is logged and
            // null is returned, so callers must check for null. Failures include a missing class,
            // a class that is not a PaymentMethodInterface, or a constructor that throws.
            paymentMethod = (PaymentMethodInterface) c.newInstance();
        }catch (Exception e){
            Logger.e("找不到支付方法类：" + methodClassName);
        }

        return paymentMethod;
    }
}
