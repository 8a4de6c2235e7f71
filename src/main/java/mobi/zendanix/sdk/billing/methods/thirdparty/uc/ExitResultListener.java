/*
 * Turns the UC game SDK's exit status into ExitListener calls: status 10 confirms the exit, and
 * every other status, errors included, is treated as a cancel.
 */
package mobi.zendanix.sdk.billing.methods.thirdparty.uc;

import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;

import mobi.zendanix.sdk.billing.exit.ExitListener;

public class ExitResultListener implements UCCallbackListener<String>{
    private ExitListener listener;
    @Override
    public void callback(int statusCode, String data) {
        handleExitStatus(statusCode,data);
    }

    public ExitResultListener(ExitListener listener){
        this.listener = listener;
    }
    public void handleExitStatus(int statusCode, String data) {

        // The data string is ignored; only statusCode decides which listener method runs.
        switch (statusCode) {
            // 10: the user confirmed leaving the game
            case 10:
                listener.onConfirmExit();
                break;
            default:
                listener.onCancelExit();
                break;
        }
    }
}
