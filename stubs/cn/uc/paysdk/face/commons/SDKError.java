package cn.uc.paysdk.face.commons;

/**
 * Stand-in for UC's pay SDK error answer (the real SDK can't be had here).
 */
public class SDKError {
    private final String message;

    public SDKError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
