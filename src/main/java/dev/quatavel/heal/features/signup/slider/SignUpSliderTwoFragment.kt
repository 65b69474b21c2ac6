/*
 * Drives one sign-up step in which the user picks a country, state, city and township in a chain
 * and types an address. Each level's list comes from a flow on the activity-shared
 * SignUpViewModel, and a callback listener copies it into one of four arrays that back the picker
 * dialogs. Picking a value clears every lower level and asks the view model for the next level's
 * list. onBindingViewReady starts the chain by loading countries. onResume restores saved text
 * from the view model's form state, and checkRequiredFields validates the fields top to bottom
 * before the step can be left.
 */
package dev.quatavel.heal.features.signup.slider

import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSignUpSliderTwoBinding
import dev.quatavel.heal.features.signup.SignUpViewModel
import dialog.showMessageDialog
import extensions.observe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.result2.Resource
import app.ui2.setSafeOnClickListener
import app.ui2.setAction
import app.ui2.showSnackbarActionRes

@AndroidEntryPoint
class SignUpSliderTwoFragment : Hilt_SignUpSliderTwoFragment<FragmentSignUpSliderTwoBinding>() {

    /**
     * activityViewModels returns the hosting activity's instance, so this view model and its
     * formState are shared with other fragments in that activity and outlive this fragment's view.
     */
    val viewModel: SignUpViewModel by activityViewModels()

    /**
     * Items for the four picker dialogs. They start empty, so a dialog opened before its list
     * arrives shows no items. Listeners replace them wholesale, and they are emptied on error, on
     * cancel, or when a higher level is re-picked.
     */
    private var countries      : Array<String> = arrayOf<String>()
    private var states         : Array<String> = arrayOf<String>()
    private var cities         : Array<String> = arrayOf<String>()
    private var townships: Array<String> = arrayOf<String>()

    /**
     * Created once and reused for every emission of the matching flow.
     */
    private val countryListener = CountryListener()
    private val stateListener = StateListener()
    private val cityListener = CityListener()
    private val townshipListener = TownshipListener()


    /**
     * Runs four independent collectors, one per level. repeatOnLifecycle cancels collection when
     * the view drops below RESUMED and restarts it on resume, so a listener only receives values
     * while resumed. Each value is handed over on Main because the listeners touch views and the
     * arrays that the click handlers read.
     */
    override fun collectFlows(binding: FragmentSignUpSliderTwoBinding) {

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.countryFlow.collect {
                    withContext(Dispatchers.Main) {
                        it.observe(countryListener)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.stateFlow.collect {
                    withContext(Dispatchers.Main) {
                        it.observe(stateListener)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.cityFlow.collect {
                    withContext(Dispatchers.Main) {
                        it.observe(cityListener)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.townshipFlow.collect {
                    withContext(Dispatchers.Main) {
                        it.observe(townshipListener)
                    }
                }
            }
        }


    }

    /**
     * Restores only the text, and skips blank saved values so they do not overwrite what is shown
     * with empty text. The picker arrays are not reloaded here.
     */
    override fun onResume() {
        super.onResume()
        val binding = _binding!!
        val formState = viewModel.formState



        if (!formState.country.isNullOrBlank())
            binding.tvCountry.setText(formState.country)

        if (!formState.state.isNullOrBlank())
            binding.tvState.setText(formState.state)

        if (!formState.city.isNullOrBlank())
            binding.tvCity.setText(formState.city)

        if (!formState.township.isNullOrBlank())
            binding.tvTownship.setText(formState.township)

        if (!formState.address.isNullOrBlank())
            binding.edAddress.setText(formState.address)
    }


    /**
     * Inflates with no parent and no attach; the base class decides where the root view goes.
     */
    override fun inflateBinding(inflater: LayoutInflater) = FragmentSignUpSliderTwoBinding.inflate(inflater, null, false)

    override fun onBindingReady(binding: FragmentSignUpSliderTwoBinding) {

        setupListeners(binding)

    }

    /**
     * Starts the chain. A country result fills the countries array, and the listener may preselect
     * a country and request its states.
     */
    override fun onBindingViewReady() {
        viewModel.loadCountries()

    }

    /**
     * Each dialog is built at click time from the current array, so it shows the most recently
     * loaded list. The tapped index is read back from that same array, e.g. with countries = [A,
     * B], tapping the second row calls CountryPickerListener(binding)(1, "B").
     */
    override fun setupListeners(binding: FragmentSignUpSliderTwoBinding) {
        binding.tvCountry.setSafeOnClickListener({
            MaterialAlertDialogBuilder(requireContext())
                .setItems(countries) { _, which -> CountryPickerListener(binding)(which, countries[which]) }
                .show()
        }, 500L)
        binding.tvState.setSafeOnClickListener({
            MaterialAlertDialogBuilder(requireContext())
                .setItems(states) { _, which -> StatePickerListener(binding)(which, states[which]) }
                .show()
        }, 500L)
        binding.tvCity.setSafeOnClickListener({
            MaterialAlertDialogBuilder(requireContext())
                .setItems(cities) { _, which -> CityPickerListener(binding)(which, cities[which]) }
                .show()
        }, 500L)
        binding.tvTownship.setSafeOnClickListener({
            MaterialAlertDialogBuilder(requireContext())
                .setItems(townships) { _, which -> TownshipPickerListener(binding)(which, townships[which]) }
                .show()
        }, 500L)
    }

    /**
     * Checks fields in on-screen order, and the first blank one decides the message. For example,
     * with country set and both state and township blank, only the state prompt is shown. Returns
     * false after showing the snackbar, whose OK action just dismisses it.
     */
    fun checkRequiredFields(): Boolean {

        val binding = _binding!!

        val missingMessage = when {
            binding.tvCountry.text.isNullOrBlank() -> getString(R.string.lbl_pls_select_country)
            binding.tvState.text.isNullOrBlank() -> getString(R.string.lbl_pls_select_state)
            binding.tvCity.text.isNullOrBlank() -> getString(R.string.lbl_pls_select_city)
            binding.tvTownship.text.isNullOrBlank() -> getString(R.string.lbl_pls_select_township)
            binding.edAddress.text.isNullOrBlank() -> getString(R.string.lbl_pls_fill_address)
            else -> null
        }

        if (missingMessage != null) {
            Snackbar.make(binding.llSliderTwo, missingMessage, Snackbar.LENGTH_LONG)
                .apply {
                    showSnackbarActionRes(R.string.lbl_ok) { dismiss() }
                    show()
                }
            return false
        }

        return true
    }

    /**
     * The index argument is ignored; only the picked text is written.
     */
    private inner class TownshipPickerListener(private val binding: FragmentSignUpSliderTwoBinding) : (Int,String) -> Unit {
        override fun invoke(p1: Int, p2: String) {
            binding.tvTownship.text = p2
        }

    }
    /**
     * Clears the township text and list before loading, so a township from the previously picked
     * city cannot stay selected. The township dialog is empty until the new list arrives through
     * townshipListener.
     */
    private inner class CityPickerListener(private val binding: FragmentSignUpSliderTwoBinding) : (Int,String) -> Unit {
        override fun invoke(p1: Int, p2: String) {
            _binding!!.tvTownship.text = ""
            townships = emptyArray()
            binding.tvCity.text = p2
            viewModel.loadTownships(p2)

        }

    }
    /**
     * Clears state, city and township along with their lists, since all three depend on the
     * country, then requests states for the new pick.
     */
    private inner class CountryPickerListener(private val binding: FragmentSignUpSliderTwoBinding) : (Int,String) -> Unit {
        override fun invoke(p1: Int, p2: String) {
            _binding!!.tvState.text = ""
            states = emptyArray()
            _binding!!.tvCity.text = ""
            cities = emptyArray()
            _binding!!.tvTownship.text = ""
            townships = emptyArray()
            binding.tvCountry.text = p2
            viewModel.loadStates(p2)
        }

    }

    /**
     * Clears city and township, which depend on the state, then requests cities for the picked
     * state.
     */
    private inner class StatePickerListener(private val binding: FragmentSignUpSliderTwoBinding) : (Int,String) -> Unit {
        override fun invoke(p1: Int, p2: String) {
            _binding!!.tvCity.text = ""
            cities = emptyArray()
            _binding!!.tvTownship.text = ""
            townships = emptyArray()
            binding.tvState.text = p2
            viewModel.loadCity(p2)
        }

    }



    /**
     * The match is case-insensitive against either name, and the first match wins. A match is
     * shown and its states are requested the same way a manual pick requests them, except that no
     * lower level is cleared.
     */
    private inner class CountryListener : Resource.Callback<List<String>>() {
        override fun onSuccess(data: List<String>) {
            countries = data.toTypedArray()

            // Preselect Myanmar when it is in the list
            val burma = countries.firstOrNull {
                it.equals("myanmar", true) || it.equals("burma", true)
            }

            burma?.let {
                _binding!!.tvCountry.setText(it)
                viewModel.loadStates(it)
            }
        }

        /**
         * Shows the message and empties the list, so the country dialog opens with no items until
         * a later load succeeds.
         */
        override fun onError(message: String) {
            showMessageDialog(message)
            countries = emptyArray()
        }

        override fun onCancel() {
            countries = emptyArray()
        }
    }
    /**
     * Same pattern as CountryListener but with no preselection; a success only makes the states
     * available to the state dialog.
     */
    private inner class StateListener : Resource.Callback<List<String>>() {
        override fun onSuccess(data: List<String>) {
            states = data.toTypedArray()
        }

        override fun onError(message: String) {
            showMessageDialog(message)
            states = emptyArray()
        }

        override fun onCancel() {
            states = emptyArray()
        }
    }
    /**
     * Cities arrive after a state pick; an error or cancel leaves the city dialog empty.
     */
    private inner class CityListener : Resource.Callback<List<String>>() {
        override fun onSuccess(data: List<String>) {
            cities = data.toTypedArray()
        }

        override fun onError(message: String) {
            showMessageDialog(message)
            cities = emptyArray()
        }

        override fun onCancel() {
            cities = emptyArray()
        }
    }

    /**
     * Townships arrive after a city pick and feed the last dialog in the chain; an error or cancel
     * leaves it empty.
     */
    private inner class TownshipListener : Resource.Callback<List<String>>() {
        override fun onSuccess(data: List<String>) {
            townships = data.toTypedArray()
        }

        override fun onError(message: String) {
            showMessageDialog(message)
            townships = emptyArray()
        }

        override fun onCancel() {
            townships = emptyArray()
        }
    }


}
