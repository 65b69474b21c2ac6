/*
 * Handles pull-to-refresh on the home screen: it launches the upcoming-appointment refresh in the
 * fragment's lifecycle scope, then resets the package view model using the fragment's all label.
 */
package dev.quatavel.heal.features.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.HomeBinding;

import dev.quatavel.heal.features.belmedex.PackageViewModel;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

   public final HomeFragment fragment;
   public final HomeBinding binding;


   public HomeRefreshListener(HomeFragment fragment, HomeBinding binding) {
      this.fragment = fragment;
      this.binding = binding;
   }

   @Override
   public final void onRefresh() {
      HomeFragment homeFragment = fragment;
      HomeBinding homeBinding = binding;
      // Launching in the lifecycle scope ties the refresh to the fragment, so it is cancelled when
      // the fragment's lifecycle is destroyed.
      BuildersKt.launch(
         LifecycleOwnerKt.getLifecycleScope(homeFragment),
         EmptyCoroutineContext.INSTANCE,
         CoroutineStart.DEFAULT, 
         HomeFragmentKt.upcomingAppointmentRefresh(homeFragment));
      PackageViewModel model = homeFragment.getPackageViewModel();
      String label = homeFragment.getAllLabelString();
      // These three calls run in this order right after the launch and do not wait for the refresh
      // to finish.
      model.showEmptyState();
      model.showError(label);
      model.clearResults();
   }
}
