package mobi.zendanix.sdk.billing.methods.thirdparty.oppo;

import com.nearme.game.sdk.callback.GameExitCallback;

public class OppoExitCallback implements GameExitCallback {
    @Override
    public void exitGame() {
    }
}
