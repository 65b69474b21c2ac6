package signup

import app.binding.TorlaVanBinding
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import dev.quatavel.heal.features.signup.pre.TorlaVanFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Receives the date of birth picked on the pre-sign-up screen: shows it as d-M-yyyy (English
 * digits, UTC as the picker's selection is) and keeps the same string in the view model's uiData.
 */
class DobSelectedListener(
    private val binding: TorlaVanBinding,
    private val fragment: TorlaVanFragment,
) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long) {
        val strDate = SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(selection))
        binding.tvDob.text = strDate
        fragment.torlaVanViewModel.uiData.dob = strDate
    }
}
