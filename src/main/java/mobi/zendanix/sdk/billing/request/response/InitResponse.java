/*
 * Reply type for the init report; it declares no fields, so JSONParser only builds the object and
 * fills nothing.
 */
package mobi.zendanix.sdk.billing.request.response;

import mobi.zendanix.sdk.android.server.ServerResponse;

public class InitResponse extends ServerResponse {
}
