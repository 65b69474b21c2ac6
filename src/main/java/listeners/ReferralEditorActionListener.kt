package listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.binding.TorlaVanBinding
import dev.quatavel.heal.features.signup.pre.TorlaVanFragment

/** The referral field's done action hands the typed code to the screen's referral check. */
class ReferralEditorActionListener(
    private val fragment: TorlaVanFragment,
    private val binding: TorlaVanBinding
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        fragment.torlaVanViewModel.checkReferralCode(binding.edReferralCode.text.toString())
        return false
    }
}
