package listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.binding.TorlaVanBinding

/** The phone field's next action moves focus to the e-mail field. */
class PhoneEditorActionListener(private val binding: TorlaVanBinding, private val type: Int) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_NEXT) return false
        binding.edEmail.requestFocus()
        return true
    }
}
