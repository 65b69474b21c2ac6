/*
 * Contract for a dashboard screen. It exposes home packages, category results and filtered
 * packages as StateFlows of Resource-wrapped lists, plus a fragment list and the selected
 * categories. It also takes commands to select, refresh, show empty, hide loading, show errors and
 * clear results.
 */
package app.dashboard;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.result2.Resource;

import app.model.Category2;
import app.model.BelmeDex;

import kotlinx.coroutines.flow.StateFlow;

public interface DashboardView {

    StateFlow<Resource<List<BelmeDex>>> getHomePackagesState();

    StateFlow<Resource<List<Category2>>> getCategoryResults();

    List<Fragment> getFragments();

    void selectItem(long itemId);

    void refresh();

    void showEmptyState();

    void hideLoading();

    void showError(String message);

    StateFlow<Resource<List<BelmeDex>>> getFilteredPackages();

    List<Category2> getSelectedPackages();

    void clearResults();

}
