/*
 * Routes clicks on the home screen by a fixed action code: codes 0, 3, 4 and any unlisted code
 * navigate away, while codes 1 and 2 go through the view model. Each listener instance serves the
 * one action set at construction.
 */
package dev.quatavel.heal.features.home;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.punhlaing.healapp.R;

import app.di2.BuilderHelpers;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Class for view.setOnClickListener Home screen
// To switch between actions, define switch-case inside onClick function
public final class HomeFragmentClickListener implements View.OnClickListener {
   // Fields
   public final int action;
   /**
    * Held so the nav controller and view models are looked up when the click happens, not when the
    * listener is built.
    */
   public final HomeFragment fragment;


   // Constructor
   public HomeFragmentClickListener(HomeFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }


   // Override functions
   @Override
   public final void onClick(View view) {
      HomeFragment target;
      NavController controller;
      HomeViewModel model;
      switch(action) {
         case 0:
            target = fragment;
            BuilderHelpers.navigate(NavHostFragment.findNavController(target), R.id.action_homeFragment_to_ondemand_booking_nav_graph, (Bundle)null);
            break;
         case 1:
            target = fragment;
            model = target.getHomeViewModel();
            model.getMobileSetting();
            break;
         case 2:
            target = fragment;
            model = target.getHomeViewModel();
            // The family-member check reports back through FamilyMemberCheckCallback, which is
            // given the fragment.
            model.checkIfFamilyMember(new FamilyMemberCheckCallback(target));
            break;
         case 3:
            target = fragment;
            controller = NavHostFragment.findNavController(target);
            Bundle args = new Bundle();
            // The key is present but holds null, so the news screen receives a deepLink argument
            // with no value.
            args.putString("deepLink", null);
            controller.navigate(R.id.action_homeFragment_to_newsFragment, args, null);
            break;
         case 4:
            target = fragment;
            BuilderHelpers.navigate(NavHostFragment.findNavController(target), R.id.action_homeFragment_to_sale_package_nav_graph, (Bundle)null);
            break;
         // Any code other than 0 to 4 lands here; for example, 5 and -1 both open the appointment
         // graph.
         default:
            target = fragment;
            BuilderHelpers.navigate(NavHostFragment.findNavController(target), R.id.action_homeFragment_to_appointment_nav_graph, (Bundle)null);
            break;
      }

   }
}
