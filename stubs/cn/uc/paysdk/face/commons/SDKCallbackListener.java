package cn.uc.paysdk.face.commons;

/**
 * Stand-in for UC's pay SDK callback type (the real SDK can't be had here).
 */
public interface SDKCallbackListener {
    void onSuccessful(int statusCode, Response response);

    void onErrorResponse(SDKError error);
}
