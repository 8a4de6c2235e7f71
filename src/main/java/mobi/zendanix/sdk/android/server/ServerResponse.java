package mobi.zendanix.sdk.android.server;

/**
 * The billing server's answer; JSONParser fills the @JSONField fields of its subclasses.
 */
public class ServerResponse {
}
