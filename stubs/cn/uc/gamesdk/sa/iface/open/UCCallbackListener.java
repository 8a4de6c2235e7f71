package cn.uc.gamesdk.sa.iface.open;

/**
 * Stand-in for UC's game SDK callback type (the real SDK can't be had here).
 */
public interface UCCallbackListener<T> {
    void callback(int statusCode, T data);
}
