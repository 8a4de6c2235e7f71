package com.nearme.game.sdk.callback;

/**
 * Stand-in for OPPO's game SDK exit callback (the real SDK can't be had here).
 */
public interface GameExitCallback {
    void exitGame();
}
