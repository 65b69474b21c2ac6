/*
 * Inflates the package screen, confirms that every required child view exists and builds the
 * binding from them, then fills the tab strip and pager from the user stream of the shared view
 * model. Each user emission updates userId and, when the user has a type, rebuilds the pager
 * adapter and the tab titles for that type. The mediator is kept between emissions so the old one
 * can be detached before a new one is attached. The search and back buttons share one listener
 * class and differ only by the integer each is given.
 */
package dev.quatavel.heal.features.mypackage

import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import activitybase.PackageTabsAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.punhlaing.healapp.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.MyPackageBinding
import dev.quatavel.heal.features.CommonViewModel
import app.ui2.scaleRecyclerTouchSlop
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mypackage.adapter.MyPackageClickListener
import app.ui.TabTextConfigurator

@AndroidEntryPoint
class MyPackageFragment : Hilt_MyPackageFragment<MyPackageBinding>() {
    /**
     * Starts at 0 and takes the patientId of each user the flow emits.
     */
    @JvmField var userId: Long? = 0L
    private val viewModel: CommonViewModel by viewModels()
    /**
     * Stays null until the first typed user arrives; later emissions replace it.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun createBinding(inflater: LayoutInflater): MyPackageBinding {
        val view = inflater.inflate(R.layout.fragment_my_package, null, false)
        // Every required view must be present; the first missing one is reported by its resource name
        var id = R.id.fab_filter
        // fab_filter and tv_title are only checked for presence; they are not passed to the
        // binding.
        if (ViewBindings.findChildViewById<ImageButton>(view, R.id.fab_filter) != null) {
            id = R.id.fab_search
            val fabSearch = ViewBindings.findChildViewById<ImageButton>(view, R.id.fab_search)
            if (fabSearch != null) {
                id = R.id.ib_back
                val ibBack = ViewBindings.findChildViewById<ImageButton>(view, R.id.ib_back)
                if (ibBack != null) {
                    id = R.id.tab_pharmacy
                    val tabPharmacy = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_pharmacy)
                    if (tabPharmacy != null) {
                        id = R.id.tv_title
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                            id = R.id.viewPager
                            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
                            if (viewPager != null) {
                                // The root is cast to ConstraintLayout, so a layout with a
                                // different root type throws ClassCastException here.
                                return MyPackageBinding(view as ConstraintLayout, fabSearch, ibBack, tabPharmacy, viewPager)
                            }
                        }
                    }
                }
            }
        }
        // Reached only after one of the lookups returns null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyBinding(binding: MyPackageBinding) {

    }

    override fun initializeUi(binding: MyPackageBinding) {
        // Collection runs on the view lifecycle and stops when the view is destroyed;
        // collectLatest cancels unfinished work when a newer user arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userFlow.collectLatest { user ->
                userId = user.patientId
                // A user with a null type gets no adapter and no tabs.
                user.type?.let { type ->
                    val tabPublic = getString(R.string.tab_public)
                    val tabPrivate = getString(R.string.tab_corporate)
                    val tabExpired = getString(R.string.tab_expired)
                    // Case-sensitive match: "PUBLIC" gives two titles (public, expired), and any
                    // other type gives three (public, corporate, expired).
                    val tabs = if (type == "PUBLIC")
                        arrayOf(tabPublic, tabExpired)
                    else
                        arrayOf(tabPublic, tabPrivate, tabExpired)

                    val adapter = PackageTabsAdapter(childFragmentManager, lifecycle, type)

                    binding.viewPager.offscreenPageLimit = 1
                    binding.viewPager.adapter = adapter
                    binding.viewPager.scaleRecyclerTouchSlop(tabs.size)

                    // Detaching first stops two mediators from driving the same tab layout.
                    tabMediator?.detach()
                    tabMediator = TabLayoutMediator(this@MyPackageFragment.binding.tabPharmacy, this@MyPackageFragment.binding.viewPager, TabTextConfigurator(tabs, 6)).also { it.attach() }
                }
            }
        }
    }

    override fun setupListeners(binding: MyPackageBinding) {
        binding.fabSearch.setOnClickListener(MyPackageClickListener(this, 1))
        binding.ibBack.setOnClickListener(MyPackageClickListener(this, 0))
    }
}
