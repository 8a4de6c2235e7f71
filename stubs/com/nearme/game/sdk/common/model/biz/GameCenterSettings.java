package com.nearme.game.sdk.common.model.biz;

/**
 * Stand-in for OPPO's game SDK settings (the real SDK can't be had here).
 */
public class GameCenterSettings {
    final String appKey;
    final String appSecret;
    final boolean debug;
    final boolean portrait;

    public GameCenterSettings(boolean enabled, String appKey, String appSecret,
                              boolean debug, boolean portrait) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.debug = debug;
        this.portrait = portrait;
    }

    @Override
    public String toString() {
        return "appKey=" + appKey + " appSecret=" + appSecret + " debug=" + debug + " portrait=" + portrait;
    }
}
