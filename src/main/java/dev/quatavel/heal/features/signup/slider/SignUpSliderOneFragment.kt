/*
 * Runs the first sign-up slide, where the user gives a name title, name, gender, marital status
 * and nationality. createBinding builds the view binding by hand and fails fast if any required
 * child view is missing. onViewCreated wires the four picker views and starts collecting the title
 * and nationality lists from an activity-scoped view model into arrays. onResume copies saved form
 * values back into the views, and checkRequiredFields validates the five fields in a fixed order.
 * The nested select listeners write a picked item into the matching text view.
 */
package dev.quatavel.heal.features.signup.slider

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.Snackbar
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSignUpSliderOneBinding
import dev.quatavel.heal.features.signup.SignUpViewModel
import app.ui2.setSafeOnClickListener
import app.ui2.setAction
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.result2.Resource

/**
 * The binding type parameter ties the generated Hilt base class to the binding that createBinding
 * returns.
 */
@AndroidEntryPoint
class SignUpSliderOneFragment : Hilt_SignUpSliderOneFragment<FragmentSignUpSliderOneBinding>() {

    /**
     * The view model is scoped to the host activity, so every slide fragment in that activity
     * reads and writes the same formState and lists.
     */
    val viewModel by activityViewModels<SignUpViewModel>()

    /**
     * The array is read from resources on first access, so it must not be touched before the
     * fragment is attached.
     */
    internal val genders by lazy { resources.getStringArray(R.array.gender) }
    internal val martialStatuses by lazy { resources.getStringArray(R.array.martial_status) }
    /**
     * Reading either delegate forces the matching lazy array above and yields the same array
     * instance.
     */
    @JvmField val gendersDelegate = lazy { genders }
    @JvmField val martialStatusesDelegate = lazy { martialStatuses }

    /**
     * Both arrays start empty and are replaced as a whole on each Success emission, so a reader
     * before the first load sees zero items.
     */
    @JvmField var nationalities: Array<String> = arrayOf()
    @JvmField var searchableItems: Array<String> = arrayOf()

    override fun createBinding(inflater: LayoutInflater): FragmentSignUpSliderOneBinding {
        // id always holds the id currently being looked up. When a lookup returns null, return@run
        // leaves the block with id still naming the missing view, and the throw below reports it.
        // For example, if ll_phone is absent, id equals R.id.ll_phone when the loop exits.
        val view = inflater.inflate(R.layout.fragment_sign_up_slider_one, null, false)
        // Look up every required child view; the id of the first missing one is reported below
        var id = R.id.ed_hrn
        run {
            val edHrn = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = R.id.ed_name
            val edName = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = R.id.ll_phone
            // This view and the label views are checked for presence only and are not kept in the
            // binding.
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            // The cast throws ClassCastException if the layout root is not a NestedScrollView.
            val llSliderOne = view as NestedScrollView
            id = R.id.tv_gender
            val tvGender = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_gender_lbl
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_hrn_lbl
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_marital_status
            val tvMaritalStatus = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_marital_status_lbl
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_name_lbl
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_name_title
            val tvNameTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_nationality
            val tvNationality = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_nationality_lbl
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The root view also fills the llSliderOne slot, which checkRequiredFields uses as the
            // snackbar anchor.
            return FragmentSignUpSliderOneBinding(
                llSliderOne,
                edHrn,
                edName,
                llSliderOne,
                tvGender,
                tvMaritalStatus,
                tvNameTitle,
                tvNationality,
            )
        }
        // This line is reached only when a lookup fails.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // emptyActionModeCallback is a property initialised at construction, so it already exists
        // when the view is created.
        binding.edName.customSelectionActionModeCallback = emptyActionModeCallback
        binding.edName.customInsertionActionModeCallback = emptyActionModeCallback

        // All four pickers share one listener class. The index passed is 0 for title, 1 for
        // gender, 2 for marital status and 3 for nationality.
        binding.tvNameTitle.setSafeOnClickListener(
            SignUpSliderOneClickListener(this, 0),
            500L,
        )
        binding.tvGender.setSafeOnClickListener(
            SignUpSliderOneClickListener(this, 1),
            500L,
        )
        binding.tvMaritalStatus.setSafeOnClickListener(
            SignUpSliderOneClickListener(this, 2),
            500L,
        )
        binding.tvNationality.setSafeOnClickListener(
            SignUpSliderOneClickListener(this, 3),
            500L,
        )

        // The load is requested before collecting starts. The collector runs in the view lifecycle
        // scope, so it is cancelled with the view and started again on the next onViewCreated.
        viewModel.loadTitles()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.titleFlow.collectLatest { result ->
                if (result is Resource.Success) {
                    // Only Success replaces the array, and each element is turned into a string
                    // with toString. Other Resource states leave the previous items in place.
                    searchableItems = result.value.map { it.toString() }.toTypedArray()
                }
            }
        }

        viewModel.loadNationalities()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.nationalityFlow.collectLatest { result ->
                if (result is Resource.Success) {
                    // This follows the same rule as the titles: only a Success result overwrites
                    // nationalities.
                    nationalities = result.value.map { it.toString() }.toTypedArray()
                }
            }
        }
    }

    /**
     * The saved form values are restored every time the fragment resumes, for example when the
     * user returns to this slide.
     */
    override fun onResume() {
        super.onResume()

        val formState = viewModel.formState

        // An empty hrnNo shows the hint "xxxxxx", a null hrnNo leaves the hint null, and any other
        // value such as "123" becomes the hint itself.
        binding.edHrn.hint = formState.hrnNo?.ifEmpty { "xxxxxx" }

        // Null or blank saved values are skipped, so the view keeps its current text instead of
        // being cleared.
        if (!formState.name.isNullOrBlank()) {
            binding.edName.setText(formState.name)
        }
        if (!formState.gender.isNullOrBlank()) {
            binding.tvGender.setText(formState.gender)
        }
        if (!formState.title.isNullOrBlank()) {
            binding.tvNameTitle.setText(formState.title)
        }
        if (!formState.maritalStatus.isNullOrBlank()) {
            binding.tvMaritalStatus.setText(formState.maritalStatus)
        }
        if (!formState.nationality.isNullOrBlank()) {
            binding.tvNationality.setText(formState.nationality)
        }
    }

    /**
     * The checks run in the order title, name, gender, marital status, nationality. Only the first
     * empty field shows its snackbar and returns false, so if both title and gender are empty,
     * only the title message appears. Text made only of whitespace counts as empty, and true means
     * all five fields have text.
     */
    fun checkRequiredFields(): Boolean {
        val tvNameTitle = binding.tvNameTitle
        val edName = binding.edName
        val tvGender = binding.tvGender
        val tvMaritalStatus = binding.tvMaritalStatus
        val tvNationality = binding.tvNationality

        val isTitleEmpty = tvNameTitle.text.isNullOrBlank()
        val isNameEmpty = edName.text.isNullOrBlank()
        val isGenderEmpty = tvGender.text.isNullOrBlank()
        val isMaritalStatusEmpty = tvMaritalStatus.text.isNullOrBlank()
        val isNationalityEmpty = tvNationality.text.isNullOrBlank()

        if (isTitleEmpty) {
            val snackbar = Snackbar.make(
                binding.llSliderOne,
                getString(R.string.lbl_pls_select_title),
                Snackbar.LENGTH_LONG,
            )
            // The OK action only dismisses this same snackbar.
            snackbar.setAction(R.string.lbl_ok) {
                snackbar.dismiss()
            }
            snackbar.show()
            return false
        }

        if (isNameEmpty) {
            val snackbar = Snackbar.make(
                binding.llSliderOne,
                getString(R.string.lbl_pls_enter_name),
                Snackbar.LENGTH_LONG,
            )
            snackbar.setAction(R.string.lbl_ok) {
                snackbar.dismiss()
            }
            snackbar.show()
            return false
        }

        if (isGenderEmpty) {
            val snackbar = Snackbar.make(
                binding.llSliderOne,
                getString(R.string.lbl_pls_select_gender),
                Snackbar.LENGTH_LONG,
            )
            snackbar.setAction(R.string.lbl_ok) {
                snackbar.dismiss()
            }
            snackbar.show()
            return false
        }

        if (isMaritalStatusEmpty) {
            val snackbar = Snackbar.make(
                binding.llSliderOne,
                getString(R.string.lbl_pls_select_marital_status),
                Snackbar.LENGTH_LONG,
            )
            snackbar.setAction(R.string.lbl_ok) {
                snackbar.dismiss()
            }
            snackbar.show()
            return false
        }

        if (isNationalityEmpty) {
            val snackbar = Snackbar.make(
                binding.llSliderOne,
                getString(R.string.lbl_pls_select_nationality),
                Snackbar.LENGTH_LONG,
            )
            snackbar.setAction(R.string.lbl_ok) {
                snackbar.dismiss()
            }
            snackbar.show()
            return false
        }

        return true
    }

    // Suppresses the text selection / insertion action menus on the name field
    private val emptyActionModeCallback = object : ActionMode.Callback {
        // Returning false from onCreateActionMode stops the action mode from starting, so no
        // selection or insertion menu appears. Clearing the menus first removes any items already
        // added.
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.menu?.clear()
            menu?.clear()
            return false
        }

        // The menus are cleared again here, and false reports that nothing was updated.
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.menu?.clear()
            menu?.clear()
            return false
        }

        // No item is ever handled, since the mode never starts.
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }
    }

    /**
     * Each listener holds the fragment and reads its binding only when invoked, and each ignores
     * position. This listener alone skips an empty item, so an empty pick keeps the current title.
     */
    internal class NameTitleSelectListener(
        private val fragment: SignUpSliderOneFragment,
    ) : (Int, String) -> Unit {
        override fun invoke(position: Int, item: String) {
            if (item.isNotEmpty()) {
                fragment.binding.tvNameTitle.setText(item)
            }
        }
    }

    internal class GenderSelectListener(
        private val fragment: SignUpSliderOneFragment,
    ) : (Int, String) -> Unit {
        /**
         * An empty item is written as is and clears the gender text.
         */
        override fun invoke(position: Int, item: String) {
            fragment.binding.tvGender.setText(item)
        }
    }

    internal class MaritalStatusSelectListener(
        private val fragment: SignUpSliderOneFragment,
    ) : (Int, String) -> Unit {
        /**
         * Any item, including an empty one, replaces the marital status text.
         */
        override fun invoke(position: Int, item: String) {
            fragment.binding.tvMaritalStatus.setText(item)
        }
    }

    internal class NationalitySelectListener(
        private val fragment: SignUpSliderOneFragment,
    ) : (Int, String) -> Unit {
        /**
         * Any item, including an empty one, replaces the nationality text.
         */
        override fun invoke(position: Int, item: String) {
            fragment.binding.tvNationality.setText(item)
        }
    }
}
