/*
 * Single-method callback for a dismiss event.
 */
package app.tabs;

public interface DismissListener {
    public abstract void onDismiss();
}
