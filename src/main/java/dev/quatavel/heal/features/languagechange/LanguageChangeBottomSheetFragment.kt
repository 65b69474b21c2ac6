/*
 * Shows a bottom sheet with a radio group for choosing between English and a second language
 * tagged "my". When resumed, it starts the view model and collects its state, checking the
 * matching button. Each checked change goes through onCheckedChanged, which updates
 * selectedLanguage and languageChanged and passes the tag to the view model. When the sheet is
 * cancelled after a change, the tag is saved and RestartNavActivity is started for the destination
 * beneath the sheet.
 */
package dev.quatavel.heal.features.languagechange

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.binding.RadioOptionsBinding
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.RestartNavActivity
import dev.quatavel.heal.appbase.core.BaseSheetDialogFragment
import dev.quatavel.heal.appbase.launchCoroutineOnResumed
import java.util.Locale
import timber.log.Timber
import domain.Language
import util.StringUtils
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LanguageChangeBottomSheetFragment : Hilt_LanguageChangeBottomSheetFragment<RadioOptionsBinding>(),
   RadioGroup.OnCheckedChangeListener {

   override fun getTheme() = R.style.AppBottomSheetDialogStyle

   override fun createBinding(inflater: LayoutInflater): RadioOptionsBinding {
      // Views are looked up in the order rdo_en, rdo_mm, rdog_language, and missingId holds the
      // one being checked, so if rdo_en exists but rdo_mm does not, the exception names rdo_mm.
      val view = inflater.inflate(R.layout.fragment_language_change_bottom_sheet, null, false)
      var missingId = R.id.rdo_en
      if (ViewBindings.findChildViewById<RadioButton>(view, R.id.rdo_en) != null) {
         missingId = R.id.rdo_mm
         if (ViewBindings.findChildViewById<RadioButton>(view, R.id.rdo_mm) != null) {
            missingId = R.id.rdog_language
            val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.rdog_language)
            if (radioGroup != null) {
               return RadioOptionsBinding(view as LinearLayout, radioGroup)
            }
         }
      }
      val resourceName = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
   }

   /**
    * Set only by applyLanguage, and onCancel saves and restarts only when it is true.
    */
   private var languageChanged = false
   private val viewModel: LanguageChangeViewModel by viewModels()
   /**
    * Starts as "en" and is set to "my" before the Malay button is checked, so the callback from
    * that check sees no change.
    */
   private var selectedLanguage = "en"

   init {
      launchCoroutineOnResumed(this, lifecycleScope) {
         viewModel.start()
         viewModel.state.collect {
            when (it) {
               Language.English -> binding.radioGroup.check(R.id.rdo_en)
               Language.Malay -> {
                  selectedLanguage = "my"
                  binding.radioGroup.check(R.id.rdo_mm)
               }
               else -> Unit
            }
         }
      }
      lifecycleScope.launch {
         repeatOnLifecycle(Lifecycle.State.RESUMED) { }
         repeatOnLifecycle(Lifecycle.State.DESTROYED) { }
      }
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      findNavController().currentDestination.let { currentDest ->
         findNavController().previousBackStackEntry?.destination.let { previousDest ->
            Timber.d("CurrentDestination %s ", currentDest?.label)
            Timber.d("PreviousDestination %s", previousDest?.label)
         }
      }

      binding.radioGroup.setOnCheckedChangeListener(this)
   }

   override fun onCancel(dialog: DialogInterface) {
      // Restart on the screen below this sheet so the chosen language is applied
      findNavController().previousBackStackEntry?.destination.let { destination ->
         val prevDestinationId = destination?.id ?: 0
         // With no previous back stack entry the id falls back to 0 and the label becomes the text
         // "null".
         val prevDestinationLabel = findNavController().previousBackStackEntry?.destination?.label.toString()

         if (languageChanged) {
            // Stored through both the application context and the fragment's context before the
            // restart intent is launched.
            StringUtils.saveLanguage(requireActivity().applicationContext, selectedLanguage)
            StringUtils.saveLanguage(requireContext(), selectedLanguage)
            startActivity(
               RestartNavActivity.getIntent(
                  requireContext(),
                  prevDestinationId,
                  prevDestinationLabel
               )
            )
         }
      }
   }


   /**
    * Any id other than rdo_en maps to "my".
    */
   override fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
      when (id) {
         R.id.rdo_en -> applyLanguage("en")
         else -> applyLanguage("my")
      }
      viewModel.setLanguage(selectedLanguage)
   }

   private fun applyLanguage(lang: String) {
      // Compared with the previous selection rather than the first one, so every switch between
      // the two buttons sets it true.
      languageChanged = (lang != selectedLanguage)
      selectedLanguage = lang
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         LocaleList(Locale.forLanguageTag(selectedLanguage))
      }
   }
}
