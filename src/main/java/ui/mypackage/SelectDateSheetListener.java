/*
 * Single callback with no arguments and no result, for sheet dismissal.
 */
package ui.mypackage;

public interface SelectDateSheetListener {
    void onSheetDismiss();
}
