/*
 * Shows a three-tab chat list screen backed by a ViewPager2. createBinding inflates the layout and
 * checks each required child view, then either returns a NewChatListBinding or throws when a view
 * is absent. setupTabs gives the pager a ChatListPagerAdapter scoped to this fragment and links
 * the tab strip to the pages with a TabLayoutMediator. The back and history buttons share one
 * listener class, told apart by an integer code.
 */
package dev.quatavel.heal.features.home.chatlist.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.nav.subscription.ChatListPagerAdapter
import app.nav.subscription.NewChatListClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.punhlaing.healapp.R
import databinding.NewChatListBinding
import dev.quatavel.heal.appbase.core.BaseFragment
import app.ui.TabTextConfigurator
import app.ui2.scaleRecyclerTouchSlop

/**
 * The base class is typed with the generic ViewBinding, so each override casts to
 * NewChatListBinding, which holds because createBinding returns that type.
 */
class NewChatListFragment : BaseFragment<androidx.viewbinding.ViewBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs(binding as NewChatListBinding)
    }
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun onBindingReady(binding: androidx.viewbinding.ViewBinding) {
        val b = binding as NewChatListBinding
    }

    fun setupTabs(b: NewChatListBinding) {
        // Array order decides which title each tab position gets, counting from 0, once the
        // configurator is called per tab.
        val titles = arrayOf("Discover", "My Channels", "Appointment Chat")

        // Passing childFragmentManager and this fragment's lifecycle ties the page fragments to
        // this fragment rather than to the activity.
        val adapter = ChatListPagerAdapter(childFragmentManager, lifecycle)

        // Keeps one page on each side of the current one built; e.g. while on tab 0, page 1 stays
        // alive but page 2 may be dropped.
        b.viewPager.offscreenPageLimit = 1
        b.viewPager.adapter = adapter

        b.viewPager.scaleRecyclerTouchSlop(3)

        // The tabs are attached using the fragment's current binding
        TabLayoutMediator(
            (binding as NewChatListBinding).tabPharmacy,
            (binding as NewChatListBinding).viewPager,
            TabTextConfigurator(titles, 2)
        ).attach()
    }

    override fun setClickListeners(binding: androidx.viewbinding.ViewBinding) {
        val b = binding as NewChatListBinding
        // One listener type serves both buttons; the second argument is 0 for the back arrow and 1
        // for the history button.
        b.ivBackArrow.setOnClickListener(NewChatListClickListener(this, 0))
        b.ibHistory.setOnClickListener(NewChatListClickListener(this, 1))
    }

    override fun setupBinding(binding: androidx.viewbinding.ViewBinding) {
        setupTabs(binding as NewChatListBinding)
    }

    override fun createBinding(inflater: LayoutInflater): androidx.viewbinding.ViewBinding {
        // With no parent and attachToRoot false, the root is returned unattached for the caller to
        // place.
        val view = inflater.inflate(R.layout.fragment_new_chatlist, null, false)
        // Every required child view is looked up in turn; the first missing one is reported
        var id = R.id.fab_filter
        // fab_filter, fab_search, pb_loading and tv_title only have to exist; they are not kept in
        // the binding.
        if (androidx.viewbinding.ViewBindings.findChildViewById<ImageButton>(view, R.id.fab_filter) != null) {
            id = R.id.fab_search
            if (androidx.viewbinding.ViewBindings.findChildViewById<ImageButton>(view, R.id.fab_search) != null) {
                id = R.id.ib_history
                val ibHistory = androidx.viewbinding.ViewBindings.findChildViewById<ImageButton>(view, R.id.ib_history)
                if (ibHistory != null) {
                    id = R.id.iv_back_arrow
                    val ivBackArrow = androidx.viewbinding.ViewBindings.findChildViewById<ImageButton>(view, R.id.iv_back_arrow)
                    if (ivBackArrow != null) {
                        id = R.id.pb_loading
                        if (androidx.viewbinding.ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_loading) != null) {
                            id = R.id.tab_pharmacy
                            val tabPharmacy = androidx.viewbinding.ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_pharmacy)
                            if (tabPharmacy != null) {
                                id = R.id.tv_title
                                if (androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                    id = R.id.viewPager
                                    val viewPager = androidx.viewbinding.ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                                    if (viewPager != null) {
                                        // The root is cast to ConstraintLayout, so a layout with
                                        // another root type fails here with a ClassCastException
                                        // instead of the message below.
                                        return NewChatListBinding(
                                            view as ConstraintLayout,
                                            ibHistory,
                                            ivBackArrow,
                                            tabPharmacy,
                                            viewPager
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
