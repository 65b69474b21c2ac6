/*
 * Lets the user pick one of two languages with a radio group and applies the pick when leaving the
 * screen. On resume it loads the stored language from the activity-scoped view model and mirrors
 * it into the checked button and title. Every button change passes through onCheckedChanged, which
 * records the code, sets the view model's localeChanged flag and saves the language. On back,
 * navigateBack reads that flag to choose between applying the locale and restarting at home, or
 * just popping the back stack.
 */
package dev.quatavel.heal.features.languagechange

import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentLanguageChangeBinding
import dev.quatavel.heal.RestartNavActivity
import dev.quatavel.heal.appbase.core.BaseFragment
import dev.quatavel.heal.appbase.launchCoroutineOnResumed
import timber.log.Timber
import domain.Language
import settings.AppSettingsNavigator
import java.util.Locale

@AndroidEntryPoint
class LanguageChangeFragment : BaseFragment<FragmentLanguageChangeBinding>(), RadioGroup.OnCheckedChangeListener {

    /**
     * Scoped to the activity, so localeChanged and the loaded language outlive this fragment's
     * view.
     */
    private val viewModel: LanguageChangeViewModel by activityViewModels()
    /**
     * Starts as "en" to match the view model's initial English state before the stored value
     * arrives.
     */
    private var currentLocale: String = "en"

    init {
        // The block loads the stored language, then collects localeFlow; English maps to "en",
        // Language.Malay to "my", and any other value, null included, changes nothing on screen.
        launchCoroutineOnResumed(this,lifecycleScope){
            viewModel.getCurrentLocale()
            viewModel.localeFlow.collect { value ->
                if (value == Language.English) {
                    Timber.d("en")
                    currentLocale = "en"
                    binding.languageGroup.check(R.id.rdo_en)
                    binding.tvTitle.text="Choose language"
                } else if (value == Language.Malay) {
                    Timber.d("mm")
                    currentLocale = "my"
                    binding.languageGroup.check(R.id.rdo_mm)
                    binding.tvTitle.text="\u1018\u102c\u101e\u102c\u1005\u1000\u102c\u1038\u1015\u103c\u1031\u102c\u1004\u103a\u1038\u1015\u102b"
                }
            }
        }
    }

    fun navigateBack() {
        // With no change, the previous screen is shown again and no restart happens.
        if (viewModel.localeChanged) {
            // The code goes to both the application context and this fragment's context before the
            // restart activity is started for home_nav_graph with "home".
            AppSettingsNavigator.setLocale(requireActivity().applicationContext, currentLocale)
            AppSettingsNavigator.setLocale(requireContext(), currentLocale)
            startActivity(
                RestartNavActivity.intentFactory.create(
                    requireContext(),
                    R.id.home_nav_graph,
                    "home"
                )
            )
        } else {
            findNavController().popBackStack()
        }
    }

    private fun updateLocale(localeCode: String) {
        // True only when the code differs from the last one recorded here. The collector records
        // the stored language before checking its button, so that check is not a change.
        viewModel.localeChanged = localeCode != this.currentLocale
        Timber.d("update locale %b", viewModel.localeChanged)
        this.currentLocale = localeCode

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            LocaleList(Locale.forLanguageTag(this.currentLocale))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.languageGroup.setOnCheckedChangeListener(this)
        binding.ivBackArrow.setOnClickListener {
            navigateBack()
        }
        // Bound to the view's lifecycle and enabled at once, so system back runs navigateBack
        // instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            navigateBack()
        }
    }

    companion object {
        private val DEFAULT_VALUE = 0
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentLanguageChangeBinding {
        // Inflated without a parent; the root is cast to ConstraintLayout, so the layout's root
        // must be one.
        val view = inflater.inflate(R.layout.fragment_language_change, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.iv_back_arrow
        val ivBackArrow = ViewBindings.findChildViewById<ImageButton>(view, R.id.iv_back_arrow)
        // Both radio buttons must exist, though only the back arrow, group and title go into the
        // binding. If rdo_mm is absent, id still holds rdo_mm when the chain falls through, and
        // the exception names that resource.
        if (ivBackArrow != null) {
            id = R.id.rdo_en
            if (ViewBindings.findChildViewById<RadioButton>(view, R.id.rdo_en) != null) {
                id = R.id.rdo_mm
                if (ViewBindings.findChildViewById<RadioButton>(view, R.id.rdo_mm) != null) {
                    id = R.id.rdog_language
                    val languageGroup = ViewBindings.findChildViewById<RadioGroup>(view, R.id.rdog_language)
                    if (languageGroup != null) {
                        id = R.id.tv_title
                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                        if (tvTitle != null) {
                            return FragmentLanguageChangeBinding(view as ConstraintLayout, ivBackArrow, languageGroup, tvTitle)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any id other than rdo_en, including -1 when the group is cleared, maps to "my".
        val localeCode = when (checkedId) {
            R.id.rdo_en -> "en"
            else -> "my"
        }
        updateLocale(localeCode)
        // currentLocale already holds the new code here; when the collector's check fired this, it
        // writes the stored value back.
        viewModel.updateLanguage(currentLocale)
    }
}
