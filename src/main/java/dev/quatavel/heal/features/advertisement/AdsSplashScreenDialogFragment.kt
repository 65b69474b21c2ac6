/*
 * Shows a full-screen ad image in a dialog that cannot be cancelled. The image comes from the
 * ADS_EXTRA argument. onCreate sets the style before the dialog is built, and onStart resizes its
 * window once it exists. Skip leaves the dialog through the navigation back stack.
 */
package dev.quatavel.heal.features.advertisement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.binding.AdsSplashScreenBinding
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.extensions.loadImage

@AndroidEntryPoint
class AdsSplashScreenDialogFragment : Hilt_AdsSplashScreenDialogFragment<AdsSplashScreenBinding>() {
    override fun createBinding(inflater: LayoutInflater) = AdsSplashScreenBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps no longer dismiss it, so Skip is the only way out.
        isCancelable = false
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.FullScreenDialogStyle
        )
    }

    /**
     * The dialog's window exists by onStart, so sizing and the status bar colour are applied here.
     */
    override fun onStart() {
        super.onStart()
        // Set fullscreen size
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Keep the status bar visible
        dialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog?.window?.statusBarColor =
            requireContext().getColor(R.color.colorWhite) // White status bar
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the argument is absent, an empty string is passed instead.
        binding.ivAds.loadImage(arguments?.getString("ADS_EXTRA") ?: "")
        /** On Click Listeners **/
        binding.btnSkip.setOnClickListener {
            // This pops up to and including this dialog. If it is not on the back stack, the call
            // returns false and the top entry is popped instead.
            if (!findNavController().popBackStack(destinationId = R.id.adsSplashScreenDialogFragment, inclusive = true)) {
                findNavController().popBackStack()
            }
        }

        binding.ivAds.setOnClickListener {
            Toast.makeText(requireContext(),"Clicked Image",Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
