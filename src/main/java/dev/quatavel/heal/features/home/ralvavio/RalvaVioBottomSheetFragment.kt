/*
 * Shows a bottom sheet that lists ambulances and lets the user pick one before calling. The view
 * model is asked to fetch the list, and its flow feeds the adapter. A selection tracker on the
 * list preselects the first row, and its observer is attached before that happens. Whenever the
 * adapter fires its second-card callback, that row's ambulance is stored and shown in the sheet's
 * header. The call and close controls each pass the fragment and a different code to
 * RalvaVioClickListener.
 */
package dev.quatavel.heal.features.home.ralvavio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import app.binding.RalvaVioBottomSheetBinding
import app.binding.CardPairBinding
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.appbase.core.BaseSheetDialogFragment
import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import model.Ambulance
import ralvavio.ui.RalvaVioSelectionObserver
import ralvavio.ui.RalvaVioClickListener
import predicate.ItemSelectionPredicate
import app.state.PositionKeyProvider
import app.state.RecyclerDetailsLookup
import androidx.core.content.ContextCompat

@AndroidEntryPoint
class RalvaVioBottomSheetFragment : Hilt_RalvaVioBottomSheetFragment<RalvaVioBottomSheetBinding>() {

    override fun createBinding(inflater: LayoutInflater): RalvaVioBottomSheetBinding {
        return RalvaVioBottomSheetBinding.inflate(inflater)
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogStyle
    }

    private val viewModel: RalvaVioViewModel by viewModels()

    /** The ambulance the call button dials. */
    @JvmField
    var selectedAmbulance: Ambulance? = null
    /**
     * Built lazily on first access, which happens in onViewCreated. onSelected and onUnSelected
     * only recolour the second card's stroke. onSecondCardBind overwrites selectedAmbulance each
     * time it runs, so the most recent call decides what the call button dials.
     */
    val itemAdapter by lazy {
        CommonBottomSheetAdapter<Ambulance, CardPairBinding>(
            inflateFunc = { layoutInflater, viewGroup, boolean ->
                CardPairBinding.inflate(layoutInflater, viewGroup, boolean)
            },
            onBind = { item, _ ->
                titleText.text = item.branch
            },
            onSelected = { pairBinding ->
                pairBinding.secondCard.strokeColor = ContextCompat.getColor(
                    pairBinding.root.context,
                    R.color.colorSelectedAmbulance
                )
            },
            onUnSelected = { pairBinding ->
                pairBinding.secondCard.strokeColor = ContextCompat.getColor(
                    pairBinding.root.context,
                    R.color.colorWhite
                )
            },
            onSecondCardBind = { position, item ->
                // The chosen row is the ambulance the call button dials.
                selectedAmbulance = item
                Timber.d(item.toString())
                binding.apply {
                    // These views belong to the fragment's own binding, not the row's, so the
                    // header follows the latest second-card bind.
                    tvName.text = item.name
                    tvLocationAddress.text = item.address
                }
                Timber.d("Hell = ${item.address}")
            }
        )
    }

    /**
     * The adapter must be attached before setupTracker, because the tracker wraps this
     * RecyclerView and is then handed to the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvItem.adapter = itemAdapter
        setupTracker()
        viewModel.fetchAmbulanceList()

        val flow = viewModel.ambulanceListFlow
        // Collect off the main thread, hand each list to the adapter on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            // Collection restarts whenever the lifecycle reaches CREATED again and is cancelled
            // when it drops below CREATED.
            repeatOnLifecycle(Lifecycle.State.CREATED){
                flow.collect() {
                    // submitList runs only on the main thread, so adapter and RecyclerView updates
                    // never happen on the IO dispatcher.
                    withContext(Dispatchers.Main) {
                        itemAdapter.submitList(it)
                    }
                    Timber.d("Collected")
                }
            }
        }

        binding.btnCall.setOnClickListener {
            Timber.d("Collected1")
            // The int tells the listener which control fired: 0 is the call button, while 1 and 2
            // are the two close controls.
            RalvaVioClickListener(this, 0).onClick(it)
        }

        binding.ivClose.setOnClickListener {
            RalvaVioClickListener(this, 1).onClick(it)

        }

        binding.btnClose.setOnClickListener {
            RalvaVioClickListener(this, 2).onClick(it)

        }
    }

    /**
     * Keys are Long positions from PositionKeyProvider, and ItemSelectionPredicate limits which
     * rows can be selected.
     */
    private fun setupTracker() {
        val tracker = SelectionTracker.Builder(
            "singleSelection",
            binding.rvItem,
            PositionKeyProvider(DEFAULT_POSITION),
            RecyclerDetailsLookup(binding.rvItem, 1),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(ItemSelectionPredicate())
            .build()
        tracker.addObserver(
            RalvaVioSelectionObserver(tracker, this)
        )
        // The observer is already registered here, so it sees this initial selection of row 0.
        tracker.select(DEFAULT_POSITION.toLong())
        itemAdapter.selectionTracker = tracker
    }



    companion object{
        /**
         * Serves both as the key provider's argument and as the row that is selected first.
         */
        const val DEFAULT_POSITION = 0

    }



}
