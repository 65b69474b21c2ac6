/*
 * Holds the state behind a tabbed package screen as resource state flows and fills them from the
 * family repository on IO coroutines launched in the given scope. Loading the categories builds
 * one child fragment per category, with a default category of id 0 placed first, and waits for the
 * package load to leave Loading before publishing success. Packages loaded by refresh are cached,
 * and selectItem filters that cache by category id into the filtered flow. Refresh re-runs the
 * last selection when it finishes. showEmptyState returns every flow to Initial so the guarded
 * loads can run again.
 */
package dev.quatavel.heal.features.delegation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.dashboard.DashboardView
import dev.quatavel.heal.features.belmedex.tab.PackageChildFragment
import dev.quatavel.heal.network.exception.NetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.error2.ErrorMapper
import app.model.Category2
import app.model.BelmeDex
import app.family.repository.FamilyRepository
import app.result2.Resource
import state.resourceStateFlow as createResourceStateFlow
import state.emitError

class BelmeDexDelegateImpl(
    private val dataRepository: FamilyRepository,
    val coroutineScope: CoroutineScope,
    private val exceptionToStringMapper: ErrorMapper
) : DashboardView {

    /**
     * Written only by clearResults and read through getHomePackagesState.
     */
    private var homePackagesState: MutableStateFlow<Resource<List<BelmeDex>>> = createResourceStateFlow()

    private var categoriesState: MutableStateFlow<Resource<List<Category2>>> = createResourceStateFlow()
    private var salePackagesState: MutableStateFlow<Resource<List<BelmeDex>>> = createResourceStateFlow()
    private var filteredPackagesState: MutableStateFlow<Resource<List<BelmeDex>>> = createResourceStateFlow()

    /**
     * Replaced on a successful refresh and cleared on an empty one; selectItem reads it as the
     * source for every filter.
     */
    private var cachedPackages: MutableList<BelmeDex> = mutableListOf()
    /**
     * Holds the default category followed by the repository's categories; getSelectedPackages
     * hands out this same list, so callers see it change as it fills.
     */
    private val selectedPackages = mutableListOf<Category2>()
    /**
     * Holds one fragment for each entry of selectedPackages, in the same order.
     */
    private val fragments = mutableListOf<Fragment>()
    override fun getSelectedPackages() = selectedPackages
    override fun getFragments() = fragments

    /**
     * Set only by a failed refresh and cleared by showEmptyState; selectItem reports it when
     * nothing is cached.
     */
    private var errorMessage: String? = null

    /** The category the tab in front last selected; the packages' arrival filters it again. */
    private var selectedCategory: Long? = null

    /**
     * Sets Loading at once, then fetches the saved list on IO. A non-empty list becomes Success,
     * an empty one becomes Empty, and any throwable is mapped to text and emitted as an error.
     */
    override fun clearResults() {
        homePackagesState.value = Resource.Loading(null)
        coroutineScope.launch(Dispatchers.IO) {
            try {
                val recentPhotos: List<BelmeDex> = dataRepository.getSavedFamilyMembers()

                if (recentPhotos.isNotEmpty()) {
                    homePackagesState.value = Resource.Success(recentPhotos.toMutableList())
                } else {
                    timber.log.Timber.d("No content")
                    homePackagesState.value = Resource.Empty()
                }
            } catch (e: Throwable) {
                emitError(exceptionToStringMapper.map(e), homePackagesState)
            }
        }
    }

    override fun showError(category: String) {
        // Runs only from Initial or Error, so a call while loading or after success does nothing.
        if (categoriesData.value is Resource.Initial || categoriesData.value is Resource.Error) {
            categoriesState.value = Resource.Loading(null)
            coroutineScope.launch(Dispatchers.IO) {
                try {
                    val categories: Collection<Category2> = dataRepository.getPatients()

                    if (categories.isNotEmpty()) {

                        //add default to the colection
                        this@BelmeDexDelegateImpl.selectedPackages.add(0, Category2(0, category))

                        this@BelmeDexDelegateImpl.selectedPackages.addAll(categories)
                        //add fragments
                        this@BelmeDexDelegateImpl.selectedPackages.forEach { category ->
                            timber.log.Timber.d("id %d name %s", category.id, category.name)

                            val fragment = PackageChildFragment()
                            // Each tab's fragment receives its category id under this argument
                            // key.
                            fragment.arguments = bundleOf("args.category_id" to category.id)
                            fragments.add(fragment)
                        }
                        // Published once the tabs' fragments exist and the packages they filter have come
                        // (refresh runs beside this load), which the screen's tabs read on success.
                        salePackagesState.first { it !is Resource.Loading }
                        // The wait above returns at once unless the package flow is Loading, so it
                        // suspends only while a refresh is in flight.
                        categoriesState.value = Resource.Success(categories.toMutableList())
                    } else {
                        timber.log.Timber.d("No content")
                        categoriesState.value = Resource.Empty()
                    }
                } catch (e: Throwable) {
                    emitError(exceptionToStringMapper.map(e), categoriesState)
                }
            }
        }
    }

    /**
     * Synchronized because refresh calls this from an IO coroutine under the same lock, while the
     * screen may call it too. For example, with cached packages in categories 1, 3 and 3, item 3
     * gives Success with two packages, item 5 gives Empty, and item 0 gives the whole cache.
     */
    @Synchronized override fun selectItem(item: Long) {
        selectedCategory = item

        filteredPackagesState.value = Resource.Loading(null)

        val filtered: Resource<List<BelmeDex>>

        if (item != 0L) {
            if (cachedPackages.size != 0) {
                // The map result is discarded; it only logs each package's category id.
                cachedPackages.map { pkg ->
                    timber.log.Timber.d("Real Cate Id %s", pkg.categoryId)
                }
                //FILTER BY ID OF CATEGORY SELECTED
                val catImagesTemp = cachedPackages.filter { pkg ->
                    pkg.categoryId == item
                }
                // This branch is an Empty result, not an error, when the cache holds packages but
                // none of them match.
                filtered = if (catImagesTemp.isNotEmpty()) {
                    Resource.Success(catImagesTemp)
                } else {
                    Resource.Empty()
                }
            } else {
                // nothing loaded yet: report the last load error, if any
                val message = errorMessage
                if (message != null) {
                    emitError(message, filteredPackagesState)
                    return
                }
                filtered = Resource.Empty()
            }
        } else { //all categories
            // With no cached packages, item 0 gives Empty even after a failed load, unlike the
            // other ids.
            filtered = if (cachedPackages.size != 0) {
                Resource.Success(cachedPackages)
            } else {
                Resource.Empty()
            }
        }
        filteredPackagesState.value = filtered
    }

    override fun refresh() {
        // Uses the same guard as showError: it runs only from Initial or Error.
        if (salePackagesState.value is Resource.Initial || salePackagesState.value is Resource.Error) {
            salePackagesState.value = Resource.Loading(null)

            coroutineScope.launch(Dispatchers.IO) {
                try {
                    val persons: List<BelmeDex> = dataRepository.getFamilyMembers()

                    if (persons.isNotEmpty()) {
                        // Keeps its own mutable copy as the filter source.
                        cachedPackages = persons.toMutableList()

                        salePackagesState.value = Resource.Success(persons.toMutableList())
                    } else {
                        cachedPackages.clear()
                        salePackagesState.value = Resource.Empty()
                    }
                } catch (e: Throwable) {
                    timber.log.Timber.d("MTA Test get all pkg")
                    timber.log.Timber.d("getAll ${e.message}")

                    // A non-network failure keeps this text. A network 401 gets its own message,
                    // and other network errors are mapped by the error mapper.
                    errorMessage = "Try again"

                    if (e is NetworkException) {
                        errorMessage = if (e.errorCode == 401) {
                            "Please swipe again!"
                        } else {
                            exceptionToStringMapper.map(e)
                        }
                    }

                    // The message is never null at this point, so orEmpty does not change it.
                    salePackagesState.value = Resource.Error(errorMessage.orEmpty())
                }
                // A tab selected while the packages were on their way shows them now.
                synchronized(this@BelmeDexDelegateImpl) { selectedCategory?.let(::selectItem) }
            }
        }
    }

    /**
     * Gives collectors a read-only view of the flow that selectItem writes.
     */
    override fun getFilteredPackages(): StateFlow<Resource<List<BelmeDex>>>
        = filteredPackagesState.asStateFlow()


    /**
     * The getter builds a fresh read-only view on each access; showError reads its current value
     * for the guard.
     */
    private val categoriesData: StateFlow<Resource<List<Category2>>>
        get() = categoriesState.asStateFlow()
    override fun getCategoryResults() = categoriesData

    /**
     * Empties the fragment and category lists, so a later showError rebuilds them from scratch.
     */
    override fun showEmptyState() {
        fragments.clear()
        selectedPackages.clear()
        cachedPackages.clear()
        categoriesState.value = Resource.Initial()
        salePackagesState.value = Resource.Initial()
        filteredPackagesState.value = Resource.Initial()
        errorMessage = null
    }

    override fun hideLoading() {
        // Only the filtered flow is reset; the cache and other flows stay as they are.
        filteredPackagesState.value = Resource.Initial()
    }

    override fun getHomePackagesState(): StateFlow<Resource<List<BelmeDex>>> {
        return homePackagesState.asStateFlow()
    }
}
