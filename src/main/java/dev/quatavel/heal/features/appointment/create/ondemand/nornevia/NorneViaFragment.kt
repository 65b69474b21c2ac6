/*
 * Shows a list of health problems for an on-demand appointment and lets the user select items in
 * it. inflateBinding inflates the layout, checks that the required child views exist and builds
 * the binding. onViewCreated then sets the subtitle from the navigation argument and attaches the
 * adapter and a selection tracker to the list. It also wires the back and done buttons, starts the
 * load in the view model and observes the result. onDestroyView resets the view model data and
 * detaches the adapter.
 */
package dev.quatavel.heal.features.appointment.create.ondemand.nornevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.HealthProblemBinding
import com.punhlaing.healapp.R
import dev.quatavel.heal.NavHostViewModel
import dev.quatavel.heal.features.appointment.create.ondemand.choosetype.OnDemandType
import app.nornevia.NorneViaAdapter
import app.nornevia.NorneViaClickListener
import app.nornevia.NorneViaFragmentArgs
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup
import observers.FragmentObserver
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import app.views.ViewLookup

class NorneViaFragment : Hilt_NorneViaFragment<HealthProblemBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    val viewModel by viewModels<NorneViaViewModel>()
    val navHostViewModel by activityViewModels<NavHostViewModel>()
    /**
     * Created once per fragment instance, so the same adapter survives when the view is recreated;
     * onDestroyView detaches it so it does not keep a reference to a destroyed RecyclerView.
     */
    val adapter by lazy { NorneViaAdapter() }
    private val navArgs by navArgs<NorneViaFragmentArgs>()

    /**
     * Checks the children in a fixed nested order and sets id just before each lookup, so when a
     * lookup returns null, id names the first missing view. For example, with btn_done present but
     * et_symptom absent, the exception reports et_symptom. The method returns only when all ten
     * views exist.
     */
    override fun inflateBinding(inflater: LayoutInflater): HealthProblemBinding {
        val view = inflater.inflate(R.layout.fragment_health_problem, null, false)
        // Holds the id of the required child that is checked last, for the error message
        var id = R.id.btn_done
        val btnDone = ViewLookup.findChildViewById(view, R.id.btn_done) as Button?
        if (btnDone != null) {
            id = R.id.et_symptom
            if ((ViewLookup.findChildViewById(view, R.id.et_symptom) as EditText?) != null) {
                id = R.id.iv_back_arrow
                val ivBackArrow = ViewLookup.findChildViewById(view, R.id.iv_back_arrow) as ImageButton?
                if (ivBackArrow != null) {
                    id = R.id.ll_symptom
                    if ((ViewLookup.findChildViewById(view, R.id.ll_symptom) as LinearLayout?) != null) {
                        id = R.id.nestedScrollView4
                        if ((ViewLookup.findChildViewById(view, R.id.nestedScrollView4) as NestedScrollView?) != null) {
                            id = R.id.rv_health_problem
                            val rvNorneVia =
                                ViewLookup.findChildViewById(view, R.id.rv_health_problem) as RecyclerView?
                            if (rvNorneVia != null) {
                                id = R.id.toolbar
                                if ((ViewLookup.findChildViewById(view, R.id.toolbar) as ConstraintLayout?) != null) {
                                    id = R.id.tv_choose_health_problem
                                    if ((ViewLookup.findChildViewById(view, R.id.tv_choose_health_problem) as TextView?)
                                        != null
                                    ) {
                                        id = R.id.tv_sub_title
                                        val tvSubTitle =
                                            ViewLookup.findChildViewById(view, R.id.tv_sub_title) as TextView?
                                        if (tvSubTitle != null) {
                                            id = R.id.tv_title
                                            if ((ViewLookup.findChildViewById(view, R.id.tv_title) as TextView?) != null) {
                                                // Five of the checked views go into the binding; the
                                                // others only have to exist. The root must be a
                                                // ConstraintLayout, or the cast throws.
                                                return HealthProblemBinding(
                                                    view as ConstraintLayout,
                                                    btnDone,
                                                    ivBackArrow,
                                                    rvNorneVia,
                                                    tvSubTitle
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form, so the message names the exact
        // missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any type other than GP gets the sp label.
        binding.tvSubTitle.setText(
            if (navArgs.onDemandType == OnDemandType.GP)
                R.string.lbl_ondemand_gp
            else R.string.lbl_ondemand_sp
        )

        binding.rvNorneVia
            .apply {
                layoutManager = LinearLayoutManager(
                    requireContext(), LinearLayoutManager.VERTICAL, false
                )
                adapter = this@NorneViaFragment.adapter
                // The tracker is built after the adapter is set and is stored on the adapter. Long
                // storage matches keys of type Long, and the select-anything predicate lets any
                // number of items be selected.
                this@NorneViaFragment.adapter.selectionTracker = SelectionTracker.Builder("norneVia",
                    this,
                    PositionKeyProvider(0),
                    RecyclerDetailsLookup(this, 0),
                    StorageStrategy.createLongStorage()
                ).apply {
                    withSelectionPredicate(SelectionPredicates.createSelectAnything())
                }.build()
            }

        binding.ivBackArrow.setOnClickListener(NorneViaClickListener(this, 0))
        binding.btnDone.setOnClickListener(NorneViaClickListener(this, 1))

        // Starting the load before observing loses nothing, because LiveData hands its latest
        // value to an observer when that observer becomes active.
        viewModel.getHealthProblems()

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed while
        // the fragment lives on.
        viewModel.healthProblems.observe(
            viewLifecycleOwner,
            FragmentObserver(this, 28)
        )
    }

    override fun onDestroyView() {
        // Resets healthProblems to null, so a recreated view sees null until the next load
        // completes.
        viewModel.onCleared()
        // Unregisters the RecyclerView from the adapter, which outlives the view.
        binding.rvNorneVia.adapter = null
        super.onDestroyView()
    }
}
