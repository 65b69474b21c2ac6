/*
 * Callback contract for reacting when the date sheet is dismissed.
 */
package medicalrecord;

public interface DateSheetDismissListener {

    void onDateSheetDismissed();
}
