/*
 * Shows and edits one page of a form whose values live in the activity-scoped
 * AddFamilyMemberViewModel. createBinding inflates the layout and looks up every child the page
 * needs. onViewCreated attaches the picker click handlers, starts collectors that fill
 * nationalities and nrcList, and reports the page height. onStart restores saved values from
 * viewModel.getCurrent() and watches haveHrn. The nested classes are the selection callbacks the
 * pickers invoke: each one writes the chosen item into its view, and the ID-type and NRC-number
 * callbacks also clear fields that depend on them.
 */
package dev.quatavel.heal.features.profile.familymember

import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.punhlaing.healapp.R
import app.binding.FamilyMemberTwoBinding
import app.ui2.hideGone
import app.ui2.setSafeOnClickListener
import app.ui2.show
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import util.ViewFinder
import model.Nrc
import app.result2.LanguageState

class AddFamilyMemberTwoFragment :
    Hilt_AddFamilyMemberTwoFragment<FamilyMemberTwoBinding>() {
    /**
     * Scoped to the host activity, so other pages of the flow share this instance, its
     * getCurrent() record and its height value.
     */
    val viewModel: AddFamilyMemberViewModel by activityViewModels()


    /**
     * These resource arrays are read lazily on first access, so the first access must happen while
     * the fragment is attached; reading resources from a detached fragment throws.
     */
    val genders by lazy {
        resources.getStringArray(R.array.gender)
    }
    val idTypes by lazy {
        resources.getStringArray(R.array.id_type)
    }
    val nrcNos by lazy {
        resources.getStringArray(R.array.nrc_no)
    }
    val nrcTypes by lazy {
        resources.getStringArray(R.array.nrc_type)
    }

    val childTitles by lazy {
        resources.getStringArray(R.array.title_for_child)
    }
    val fatherTitles by lazy {
        resources.getStringArray(R.array.title_for_man)
    }
    val relationships by lazy {
        resources.getStringArray(R.array.relationship)
    }

    /**
     * Mirrors the latest haveHrn emission and stays false until the first value arrives.
     */
    private val haveHrnState = MutableStateFlow(false)
    /**
     * Kept so onStart can cancel the previous collector before it launches a new one; otherwise
     * each stop/start cycle on the same view lifecycle would add another collector.
     */
    private var haveHrnJob: Job? = null
    /**
     * Both start empty and are replaced wholesale by the collectors started in onViewCreated.
     */
    var nationalities = arrayOf<String>()
    var nrcList = arrayOf<Nrc>()

    override fun onStart() {
        super.onStart()
        val b = binding

        haveHrnJob?.cancel()
        haveHrnJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.haveHrn.collect {
                haveHrnState.value = it
                 // The HRN group is visible only while haveHrn is false and is gone when it is
                 // true.
                 binding.gpHaveHrn.visibility = if(!it) View.VISIBLE else View.GONE

            }
        }

        // Only non-blank stored values are written, so a null or blank field leaves whatever the
        // view already shows.
        viewModel.getCurrent().let { cur ->
            if(!cur.title.isNullOrBlank())
                b.tvNameTitle.setText(cur.title)

            if(!cur.name.isNullOrBlank())
                b.edName.setText(cur.name)

            if(!cur.fatherName.isNullOrBlank())
                b.edFatherName.setText(cur.fatherName)

            if(!cur.fatherTitle.isNullOrBlank())
                b.tvFatherNameTitle.setText(cur.fatherTitle)

            if(!cur.relationship.isNullOrBlank())
                b.tvRelationship.setText(cur.relationship)

            if(!cur.gender.isNullOrBlank())
                b.tvGender.setText(cur.gender)

            if(!cur.nationality.isNullOrBlank())
                b.tvNationality.setText(cur.nationality)

            // The label appears for any non-blank type. The branches below match only the exact
            // strings "NRC" and "PASSPORT". Any other value, null included, hides both inputs and
            // the label again.
            if(!cur.idType.isNullOrBlank()) {
                b.tvIdType.setText(cur.idType)
                b.tvIdNumberLbl.show()
            }

            if(cur.idType == "NRC") {
                b.llIdNumber.show()
                b.edPassport.hideGone()
            }
            else if(cur.idType == "PASSPORT") {
                b.llIdNumber.hideGone()
                b.edPassport.show()
            } else {
                b.llIdNumber.hideGone()
                b.edPassport.hideGone()
                b.tvIdNumberLbl.hideGone()
            }

            if(!cur.nrcNumber.isNullOrBlank())
                b.tvNrcNo.setText(cur.nrcNumber)

        }

        // The same callback is set for selection and for insertion, so both the long-press menu
        // and the cursor-handle menu are suppressed on the name field.
        b.edName.customSelectionActionModeCallback = actionModeCallback
        b.edName.customInsertionActionModeCallback = actionModeCallback

        b.root.requestLayout()
    }

    // Clears the text selection / insertion menus so the name field offers no copy or paste actions
    private val actionModeCallback = object : ActionMode.Callback {

        // Returning false aborts the action mode, so no menu is shown at all. The menus are
        // cleared first in case items were already added.
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.menu?.clear()
            menu?.clear()
            return false
        }

        override fun onPrepareActionMode(
            mode: ActionMode?,
            menu: Menu?
        ): Boolean {
            mode?.menu?.clear()
            menu?.clear()
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }
    }

    /**
     * Each picker view passes its own index to ListDialogClickListener (0 to 6). The NRC number
     * and code views use NrcPickerClickListener with modes 0 and 1. Every view passes the same
     * 500L argument.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.tvNameTitle.setSafeOnClickListener({
            ListDialogClickListener(this, 0).onClick(it)
        }, 500L)

        binding.tvFatherNameTitle.setSafeOnClickListener({
            ListDialogClickListener(this, 1).onClick(it)
        }, 500L)

        binding.tvRelationship.setSafeOnClickListener({
            ListDialogClickListener(this, 2).onClick(it)
        }, 500L)

        binding.tvNationality.setSafeOnClickListener({
            ListDialogClickListener(this, 3).onClick(it)
        }, 500L)

        binding.tvGender.setSafeOnClickListener({
            ListDialogClickListener(this, 4).onClick(it)
        }, 500L)
        binding.tvIdType.setSafeOnClickListener({
            ListDialogClickListener(this, 5).onClick(it)
        }, 500L)

        binding.tvNrcNo.setSafeOnClickListener({
            NrcPickerClickListener(this, binding, 0).onClick(it)
        }, 500L)

        binding.tvNrcType.setSafeOnClickListener({
            ListDialogClickListener(this, 6).onClick(it)
        }, 500L)

        binding.tvNrcCode.setSafeOnClickListener({
            NrcPickerClickListener(this, binding, 1).onClick(it)
        }, 500L)


        // Each LanguageList emission replaces nrcList, and other states leave it unchanged.
        // NrcNoSelectListener empties the list when a different number is picked, so the list
        // stays empty until the next LanguageList arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.languageState.collect { state ->
                if(state is LanguageState.LanguageList)
                    nrcList = state.list.toTypedArray()
            }
        }

        viewModel.getNationality()

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.nationalities.collect { state ->
                if(state is LanguageState.LanguageList) {
                    nationalities = state.list.toTypedArray()
                    // This sets the default choice: the first entry containing "Myanmar", matched
                    // case-sensitively, or an empty string if no entry matches. It runs on every
                    // emission, so it overwrites any nationality that onStart restored.
                    val n = nationalities.firstOrNull {s ->
                        s.contains("Myanmar", false)
                    }
                    binding.tvNationality.setText(n ?: "")

                }
            }
        }

        // Reports the measured page height to the shared view model once the view is laid out
        if(!view.isLaidOut || view.isLayoutRequested) {
            // The listener removes itself before reporting, so the height is sent once, from the
            // first layout pass, and not again on later relayouts.
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int,
                    right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    viewModel.setHeight(view.measuredHeight)
                    Timber.d("class name: %s width %d : height %d",
                        AddFamilyMemberTwoFragment::class.simpleName,
                        view.measuredWidth, view.measuredHeight)
                }
            })

        }
        else {
            // The view is already laid out and has no pending layout, so the current measurement
            // is final and is reported at once.
            viewModel.setHeight(view.measuredHeight)
            Timber.d("class name: %s width %d : height %d",
                AddFamilyMemberTwoFragment::class.simpleName,
                view.measuredWidth, view.measuredHeight)
        }
    }

    override fun createBinding(inflater: LayoutInflater): FamilyMemberTwoBinding {
        // The layout is inflated with a null parent, so its root layout params are not resolved
        // against a container. The root is cast to ScrollView below.
        val view = inflater.inflate(R.layout.fragment_add_family_member_two, null, false)
        // id always holds the resource being looked up, so when a lookup returns null the thrown
        // message names that view.
        var id = R.id.ed_father_name
        run bind@{
            val edFatherName = ViewFinder.findChildViewById<EditText>(view, id) ?: return@bind
            id = R.id.ed_name
            val edName = ViewFinder.findChildViewById<EditText>(view, id) ?: return@bind
            id = R.id.ed_nrc
            val edNrc = ViewFinder.findChildViewById<TextInputEditText>(view, id) ?: return@bind
            id = R.id.ed_passport
            val edPassport = ViewFinder.findChildViewById<EditText>(view, id) ?: return@bind
            id = R.id.gp_have_hrn
            val gpHaveHrn = ViewFinder.findChildViewById<Group>(view, id) ?: return@bind
            id = R.id.ll_father_name
            // The result is discarded because this lookup only checks that the view exists. A
            // missing view still makes the whole binding fail.
            ViewFinder.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.ll_id_number
            val llIdNumber = ViewFinder.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.ll_name
            ViewFinder.findChildViewById<LinearLayout>(view, id) ?: return@bind
            val root = view as ScrollView
            id = R.id.tv_father_name_lbl
            ViewFinder.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_father_name_title
            val tvFatherNameTitle = ViewFinder.findChildViewById<EditText>(view, id) ?: return@bind
            id = R.id.tv_gender
            val tvGender = ViewFinder.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_gender_lbl
            ViewFinder.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_id_number_lbl
            val tvIdNumberLbl = ViewFinder.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_id_type
            val tvIdType = ViewFinder.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_id_type_lbl
            ViewFinder.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_name_lbl
            ViewFinder.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_name_title
            val tvNameTitle = ViewFinder.findChildViewById<EditText>(view, id) ?: return@bind
            id = R.id.tv_nationality
            val tvNationality = ViewFinder.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_nationality_lbl
            ViewFinder.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_nrc_code
            val tvNrcCode = ViewFinder.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_nrc_no
            val tvNrcNo = ViewFinder.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_nrc_type
            val tvNrcType = ViewFinder.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_relationship
            val tvRelationship = ViewFinder.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_relationship_lbl
            ViewFinder.findChildViewById<TextView>(view, id) ?: return@bind
            // This line is reached only when every lookup succeeded. The constructor takes the
            // found views in this fixed order.
            return FamilyMemberTwoBinding(
                root, edFatherName, edName, edNrc, edPassport, gpHaveHrn, llIdNumber,
                tvFatherNameTitle, tvGender, tvIdNumberLbl, tvIdType, tvNameTitle,
                tvNationality, tvNrcCode, tvNrcNo, tvNrcType, tvRelationship
            )
        }
        // A required child view was not found in the inflated layout
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Each selection callback reads fragment.binding when it is invoked, so it must run while the
     * fragment's view still exists.
     */
    class NameTitleSelectListener(
        private val fragment: AddFamilyMemberTwoFragment
    ) : (Int, String) -> Unit {
        override fun invoke(position: Int, item: String) {
            fragment.binding.tvNameTitle.setText(item)
        }
    }

    class FatherNameTitleSelectListener(
        private val fragment: AddFamilyMemberTwoFragment
    ) : (Int, String) -> Unit {
        override fun invoke(position: Int, item: String) {
            fragment.binding.tvFatherNameTitle.setText(item)
        }
    }

    class RelationshipSelectListener(
        private val fragment: AddFamilyMemberTwoFragment
    ) : (Int, String) -> Unit {
        override fun invoke(position: Int, item: String) {
            fragment.binding.tvRelationship.setText(item)
        }
    }

    class NationalitySelectListener(
        private val fragment: AddFamilyMemberTwoFragment
    ) : (Int, String) -> Unit {
        override fun invoke(position: Int, item: String) {
            fragment.binding.tvNationality.setText(item)
        }
    }

    class GenderSelectListener(
        private val fragment: AddFamilyMemberTwoFragment
    ) : (Int, String) -> Unit {
        override fun invoke(position: Int, item: String) {
            fragment.binding.tvGender.setText(item)
        }
    }

    // Switches between the NRC and passport inputs for the chosen ID type
    class IdTypeSelectListener(
        private val fragment: AddFamilyMemberTwoFragment
    ) : (Int, String) -> Unit {
        /**
         * For example, picking "PASSPORT" clears all four NRC fields, hides the NRC row and shows
         * the passport input and label. Picking "NRC" clears only the passport input. Any other
         * item clears both inputs and hides the label.
         */
        override fun invoke(position: Int, item: String) {
            val b = fragment.binding
            b.tvIdType.setText(item)
            if (item == "NRC") {
                b.edPassport.setText("")
                b.edPassport.hideGone()
                b.llIdNumber.show()
                b.tvIdNumberLbl.show()
            } else if (item == "PASSPORT") {
                b.tvNrcNo.setText("")
                b.tvNrcCode.setText("")
                b.tvNrcType.setText("")
                b.edNrc.setText("")
                b.llIdNumber.hideGone()
                b.edPassport.show()
                b.tvIdNumberLbl.show()
            } else {
                b.tvNrcNo.setText("")
                b.tvNrcCode.setText("")
                b.tvNrcType.setText("")
                b.edNrc.setText("")
                b.edPassport.setText("")
                b.edPassport.hideGone()
                b.llIdNumber.hideGone()
                b.tvIdNumberLbl.hideGone()
            }
        }
    }

    // Drops the loaded NRC list when a different number is chosen, then reloads it for the new one
    class NrcNoSelectListener(
        private val previous: Ref.ObjectRef<String>,
        private val fragment: AddFamilyMemberTwoFragment,
        private val binding: FamilyMemberTwoBinding
    ) : (Int, String) -> Unit {
        /**
         * previous keeps its value between calls. Example: with previous "12", choosing "9"
         * empties nrcList, requests getNrcById("9") and clears the code and type. Choosing "12"
         * again keeps nrcList but still clears the code and type and sends the request again.
         */
        override fun invoke(position: Int, item: String) {
            if (previous.element != item) {
                fragment.nrcList = arrayOf()
            }
            fragment.binding.tvNrcNo.setText(item)
            fragment.viewModel.getNrcById(item)
            binding.tvNrcCode.setText("")
            binding.tvNrcType.setText("")
            previous.element = item
        }
    }

    class NrcTypeSelectListener(
        private val fragment: AddFamilyMemberTwoFragment
    ) : (Int, String) -> Unit {
        override fun invoke(position: Int, item: String) {
            fragment.binding.tvNrcType.setText(item)
        }
    }

    class NrcCodeSelectListener(
        private val binding: FamilyMemberTwoBinding
    ) : (Int, Nrc) -> Unit {
        /**
         * Only the Nrc's name is shown; this callback does not store the Nrc object.
         */
        override fun invoke(position: Int, item: Nrc) {
            binding.tvNrcCode.setText(item.name)
        }
    }

}
