/*
 * Told which exit-dialog button was pressed: confirm to leave the game, cancel to stay.
 */
package mobi.zendanix.sdk.billing.exit;

public interface ExitListener {
    void onConfirmExit();

    void onCancelExit();
}
