/*
 * Shows a vertical list of review rows with a back button, and fills the list with ten copies of
 * one placeholder Facility. createBinding builds the binding by hand: it inflates the layout,
 * checks in turn that four views exist, and throws with the name of the first one that is missing.
 * onViewCreated wires the back button and the adapter, and onDestroyView detaches the adapter
 * before the base class tears down.
 */
package dev.quatavel.heal.features.doctor.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ButtonRecyclerBinding
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import dev.quatavel.heal.domain.profile.model.Facility
import app.ui.review.ReviewDetailAdapter

@AndroidEntryPoint
class ReviewFragment : Hilt_ReviewFragment<ButtonRecyclerBinding>() {

    private val viewModel: ReviewViewModel by viewModels()
    private val reviewAdapter by lazy { ReviewDetailAdapter() }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.backButton.setOnClickListener { popOrFinish() }
        // The false argument means the list is not reversed, so the first item sits at the top.
        binding.listView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.listView.adapter = reviewAdapter

        // Placeholder entries shown until real reviews are loaded
        val dataList = Facility(
            "0", "", "", ""
        ).let {
            // One Facility instance is repeated ten times, giving ten identical rows.
            listOf(it, it, it, it, it, it, it, it, it, it)
        }
        reviewAdapter.submitList(dataList)
    }

    override fun onDestroyView() {
        // reviewAdapter lives as long as the fragment, so clearing it here drops the destroyed
        // view's link to the adapter.
        binding.listView.adapter = null
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater): ButtonRecyclerBinding {
        val view = inflater.inflate(R.layout.fragment_review, null, false)
        // id is always set to the view about to be checked, so after a failed lookup it names the
        // missing one. For example, if tv_title is absent, the exception names tv_title.
        var id = R.id.iv_back_arrow
        val backButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.iv_back_arrow)
        if (backButton != null) {
            id = R.id.pb_loading
            if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_loading) != null) {
                id = R.id.rec_review
                val listView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rec_review)
                if (listView != null) {
                    id = R.id.tv_title
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                        // The progress bar and title are only checked for presence, and the
                        // binding keeps just the root, back button and list.
                        return ButtonRecyclerBinding(view as ConstraintLayout, backButton, listView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
