/*
 * Click handler for the gift search screen. Depending on a type fixed at construction, it either
 * pops the back stack or follows the navigation action to the gift history screen through a shared
 * helper.
 */
package app.nav.home2;

import android.view.View;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.home.belmedex.gift.HomeGiftSearchFragment;

import app.di2.BuilderHelpers;

import androidx.navigation.fragment.NavHostFragment;

public final class HomeGiftSearchClickListener implements View.OnClickListener {
	public final HomeGiftSearchFragment fragment;
	/**
	 * Set once per instance. Only 0 means back, so an unknown value falls through to navigation
	 * rather than failing.
	 */
	public final int type;
	public HomeGiftSearchClickListener(HomeGiftSearchFragment fragment, int type)
	{
		this.type = type;
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View view)
	{
		// type 0 only calls popBackStack() on the nav controller. Any other type navigates to the gift
		// history screen with no arguments.
		switch (type) {
		case 0: {
			HomeGiftSearchFragment fragment = this.fragment;
			NavHostFragment.findNavController(fragment).popBackStack();
			return;
		}
		default: {
			HomeGiftSearchFragment fragment = this.fragment;
			BuilderHelpers.navigateToDestination(NavHostFragment.findNavController(fragment), R.id.action_homeGiftSearchFragment_to_homeGiftHistoryFragment, null);
			return;
		}
		}
	}
}
