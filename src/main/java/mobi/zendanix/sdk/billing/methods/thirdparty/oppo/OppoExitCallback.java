/*
 * Adapts the OPPO game SDK's exit callback to ExitListener: exitGame calls onConfirmExit, and no
 * cancel path exists here.
 */
package mobi.zendanix.sdk.billing.methods.thirdparty.oppo;

import com.nearme.game.sdk.callback.GameExitCallback;

import mobi.zendanix.sdk.billing.exit.ExitListener;

public class OppoExitCallback implements GameExitCallback {
    private ExitListener listener;

    public OppoExitCallback(ExitListener listener) {
        this.listener = listener;
    }

    @Override
    public void exitGame() {
        listener.onConfirmExit();
    }
}
