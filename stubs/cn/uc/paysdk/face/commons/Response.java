package cn.uc.paysdk.face.commons;

/**
 * Stand-in for UC's pay SDK success answer (the real SDK can't be had here).
 */
public class Response {
    private final String message;

    public Response(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
