/*
 * Adds no code; the app's behaviour comes entirely from BillingApplication.
 */
package mobi.zendanix.startwars;

import mobi.zendanix.sdk.billing.BillingApplication;

public class MyApplication extends BillingApplication {

}
