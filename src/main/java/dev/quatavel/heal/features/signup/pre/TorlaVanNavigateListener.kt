/*
 * Prepares for the step to sign up by dismissing the dialog and filling the received UserNavData
 * with the date of birth, id number, email, country code, phone and id type. It then logs the
 * data, clears the fragment's state and navigates with TorlaVanToSignUpAction.
 */
package dev.quatavel.heal.features.signup.pre

import android.app.Dialog
import app.binding.TorlaVanBinding
import dev.quatavel.heal.features.signup.UserNavData
import torlavan.TorlaVanToSignUpAction
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber

internal class TorlaVanNavigateListener(
    private val dialog: Dialog,
    private val dob: String,
    private val idNumberBuilder: StringBuilder,
    private val binding: TorlaVanBinding,
    private val phoneNumber: String,
    private val fragment: TorlaVanFragment,
) : (UserNavData, String) -> Unit {

  override fun invoke(userNavData: UserNavData, s: String) {
    dialog.dismiss()
    // The passed object is changed in place, so this same instance goes into the navigation
    // action.
    userNavData.run {
      // The qualified this picks the listener's dob over UserNavData's own dob property.
      dob = this@TorlaVanNavigateListener.dob
      // The builder is read now, so text appended after construction is included.
      identityNumber = idNumberBuilder.toString()
      email = binding.edEmail.text.toString()
      countryCode = binding.ccp.selectedCountryCodeWithPlus
      mobileNo = phoneNumber
      identityType = binding.tvIdType.text.toString()
    }
    val logger = Timber.Forest
    logger.tag("sign_up")
    logger.d("will navigate to sign up %s ", userNavData.toString())
    val action = TorlaVanToSignUpAction(userNavData)
    fragment.clearState()
    NavHostFragment.findNavController(fragment).navigate(action)
  }
}
