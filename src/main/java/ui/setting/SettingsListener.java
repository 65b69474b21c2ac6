/*
 * Single-method listener interface: onSettingsChanged takes no arguments and returns nothing.
 */
package ui.setting;

public interface SettingsListener {
    void onSettingsChanged();
}
