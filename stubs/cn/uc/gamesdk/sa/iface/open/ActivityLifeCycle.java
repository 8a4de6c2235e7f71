package cn.uc.gamesdk.sa.iface.open;

/**
 * Stand-in for UC's game SDK lifecycle events (the real SDK can't be had here).
 */
public enum ActivityLifeCycle {
    LIFE_ON_CREATE,
    LIFE_ON_RESUME,
    LIFE_ON_PAUSE,
    LIFE_ON_DESTROY
}
