/*
 * A plain confirm-exit dialog whose two buttons forward to an ExitListener. AppActivity builds one
 * on every back press and hands it to the payment method, and DefaultPaymentMethod.onExit simply
 * shows it.
 */
package mobi.zendanix.sdk.billing.exit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The game's own exit dialog, for payment methods without an SDK exit dialog.
 */
public class ExitDialog extends AlertDialog {
    public ExitDialog(Context context, final ExitListener listener) {
        super(context);
        setMessage("确定退出游戏吗？");
        // The positive button confirms and the negative button cancels; AlertDialog dismisses
        // itself after either button, so the listener does not have to close it.
        setButton(BUTTON_POSITIVE, "退出", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onConfirmExit();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onCancelExit();
            }
        });
    }
}
