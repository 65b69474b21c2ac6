package dev.quatavel.heal.features.login

import androidx.lifecycle.lifecycleScope
import com.punhlaing.healapp.R
import helpers.appGetSingleMaterialDialog
import kotlinx.coroutines.launch

/** The "Get help" link: one dialog telling how to sign in. */
fun LoginFragment.showGetHelp() {
    lifecycleScope.launch {
        requireContext().appGetSingleMaterialDialog(getString(R.string.lbl_get_help_message)).show()
    }
}
