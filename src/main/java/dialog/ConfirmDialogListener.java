/*
 * Declares a callback pair, one for confirming and one for cancelling a dialog.
 */
package dialog;

public interface ConfirmDialogListener {
    void onConfirm();
    void onCancel();
}
