/*
 * Shows the users passed in the navigation arguments as a list of radio options in a bottom sheet
 * dialog. Both bindings are built by hand: each required child view is looked up in turn, and a
 * missing one stops inflation with an exception naming it. On view creation the list is filled, a
 * SelectionTracker keyed by adapter position is attached and position zero is selected. The
 * cancel, apply and close controls share one listener class, told apart by an integer code.
 */
package dev.quatavel.heal.features.appointment.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.RadioOptionBinding
import app.binding.SelectUserSheetBinding
import fenlavo.actions.SelectUserSelectionObserver
import fenlavo.actions.SelectUserSheetClickListener
import fenlavo.actions.SelectUserSheetFragmentArgs
import app.listdialog.DefaultSelectionPredicate
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.core.BaseSheetDialogFragment
import dev.quatavel.heal.features.dialog.Item

class SelectUserSheetFragment : BaseSheetDialogFragment<ViewBinding>() {
	// args
	private val navArgs by navArgs<SelectUserSheetFragmentArgs>()

	// items
	@JvmField var selectedItem: Item? = null
	/**
	 * Each Item keeps its index in userList, so adapter position i matches userList[i]; bind
	 * depends on this to read the hrn label. For example, three patients become Items with indexes
	 * 0, 1 and 2.
	 */
	private val items by lazy {
		navArgs.userList.mapIndexed { index, patient ->
			Item(patient.name, index)
		}
	}

	// adapter
	val itemAdapter by lazy {
		commonBottomSheetAdapter<Item, RadioOptionBinding>(
			createBinding = inflate@{ inflater, parent, attachToRoot ->
				val view = inflater.inflate(R.layout.list_item_appointment_user, parent, false)
				// The row is always inflated unattached and only added to the parent here, so the
				// view passed to the lookups is the row itself.
				if (attachToRoot) {
					parent.addView(view)
				}
				// id of the view being looked up, reported if it is missing
				var id = R.id.layout
				// The LinearLayout is only checked for presence and is not stored in the binding.
				if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
					id = R.id.radio_user
					val radioUser = ViewBindings.findChildViewById<RadioButton>(view, id)
					if (radioUser != null) {
						id = R.id.tv_user_id
						val tvUserId = ViewBindings.findChildViewById<TextView>(view, id)
						if (tvUserId != null) {
							// The row root must be a ConstraintLayout, or this cast throws.
							return@inflate RadioOptionBinding(view as ConstraintLayout, radioUser, tvUserId)
						}
					}
				}
				val resourceName = view.resources.getResourceName(id)
				throw NullPointerException("Missing required view with ID: $resourceName")
			},
			bind = { binding, item, position ->
				binding.radioButton.text = item.name
				binding.label.text = navArgs.userList[position].hrn
			},
			bindSelectionObserver = { binding ->
				binding.radioButton.isChecked = true
			},
			bindSelectionClearObserver = { binding ->
				binding.radioButton.isChecked = false
			},
			getItemId = { _, _ -> }
		)
	}

	override fun getThemeResId() = R.style.AppBottomSheetDialogStyle

	override fun createBinding(inflater: LayoutInflater): ViewBinding {
		// No parent is given, so root layout parameters are not resolved against a container.
		val view = inflater.inflate(R.layout.fragment_select_user_sheet, null, false)
		// id of the view being looked up, reported if it is missing
		var id = R.id.btn_apply
		val btnApply = ViewBindings.findChildViewById<Button>(view, id)
		if (btnApply != null) {
			id = R.id.btn_cancel
			val btnCancel = ViewBindings.findChildViewById<Button>(view, id)
			if (btnCancel != null) {
				id = R.id.btn_space
				// The Space and the button row are only checked for presence.
				if (ViewBindings.findChildViewById<Space>(view, id) != null) {
					id = R.id.iv_close
					val ivClose = ViewBindings.findChildViewById<ImageView>(view, id)
					if (ivClose != null) {
						id = R.id.ll_buttons
						if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
							id = R.id.rv_item
							val rvItem = ViewBindings.findChildViewById<RecyclerView>(view, id)
							if (rvItem != null) {
								return SelectUserSheetBinding(view as LinearLayout, btnApply, btnCancel, ivClose, rvItem)
							}
						}
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// This relies on createBinding having already run and returned a SelectUserSheetBinding.
		val binding = this.binding!! as SelectUserSheetBinding
		binding.rvItem.adapter = itemAdapter
		binding.rvItem.layoutManager = LinearLayoutManager(requireContext())
		// toList passes the adapter a new list rather than the lazy list itself.
		itemAdapter.submitList(items.toList())

		// selection tracker
		itemAdapter.selectionTracker = SelectionTracker.Builder(
			"select_user_sheet_selection",
			binding.rvItem,
			PositionKeyProvider(0),
			RecyclerDetailsLookup(binding.rvItem, 1),
			StorageStrategy.createLongStorage()
		).withSelectionPredicate(DefaultSelectionPredicate())
			.build()
			.apply {
				// The observer is added before the default select so that it is notified of that
				// first selection too.
				this.addObserver(SelectUserSelectionObserver(this@apply, this@SelectUserSheetFragment))
				// Keys are adapter positions stored as longs, so key 0 is the first user in
				// userList.
				this.select(DEFAULT_INDEX.toLong())	// select default index
			}

		// clicks
		binding.btnCancel.setOnClickListener(SelectUserSheetClickListener(this, 0))
		binding.btnApply.setOnClickListener(SelectUserSheetClickListener(this, 1))
		binding.ivClose.setOnClickListener(SelectUserSheetClickListener(this, 2))
	}

	companion object {
		const val DEFAULT_INDEX = 0
	}
}
