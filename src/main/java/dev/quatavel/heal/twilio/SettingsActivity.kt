/*
 * Shows a single-switch preference screen, built in code, that stores the automatic track
 * subscription flag under "enable_automatic_subscription" in the default shared preferences.
 */
package dev.quatavel.heal.twilio

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat

/** Call settings opened from the call menu: the automatic-subscription flag that VideoCallActivity reads. */
class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, so after recreation the restored fragment is replaced by a
        // new one.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, CallSettingsFragment())
            .commit()
    }

    class CallSettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            val screen = preferenceManager.createPreferenceScreen(requireContext())
            screen.addPreference(SwitchPreferenceCompat(requireContext()).apply {
                key = "enable_automatic_subscription"
                title = "Automatic track subscription"
                // True is written only when the key has no stored value yet, so the user's choice
                // is kept.
                setDefaultValue(true)
            })
            preferenceScreen = screen
        }
    }
}
