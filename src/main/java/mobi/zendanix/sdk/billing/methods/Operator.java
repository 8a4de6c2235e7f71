/*
 * Maps the device's SIM operator code to one of three carriers, falling back to OTHER. get reads
 * the code from TelephonyManager and scans the constants in declaration order.
 */
package mobi.zendanix.sdk.billing.methods;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Arrays;

/**
 * The SIM's carrier, from its MCC+MNC.
 */
public enum Operator {
    CHINA_MOBILE("46000", "46002", "46004", "46007", "46008"),
    CHINA_TELECOM("46003", "46005", "46011"),
    CHINA_UNICOM("46001", "46006", "46009"),
    /**
     * Built with no codes, so its list is empty and the loop never matches it; it is returned only
     * as the fallback.
     */
    OTHER;

    private final String[] simOperators;

    Operator(String... simOperators) {
        this.simOperators = simOperators;
    }

    public static Operator get(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = telephony.getSimOperator();
        for (Operator operator : values()) {
            // Matching is exact string equality: "46001" finds CHINA_UNICOM, while an empty or
            // null code matches nothing and gives OTHER.
            if (Arrays.asList(operator.simOperators).contains(simOperator)) {
                return operator;
            }
        }
        return OTHER;
    }
}
