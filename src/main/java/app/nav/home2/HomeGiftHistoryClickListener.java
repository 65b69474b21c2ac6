/*
 * Click handler for views on the gift history screen. The type fixed at construction decides
 * whether a click leaves the screen or opens a date sheet. The date sheet is filled from the
 * fragment's date labels and from the current date position in its view model's paging state.
 */
package app.nav.home2;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.home.belmedex.gift.HomeGiftHistoryFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class HomeGiftHistoryClickListener implements View.OnClickListener {
	public final HomeGiftHistoryFragment fragment;
	public final int type;
	public HomeGiftHistoryClickListener(HomeGiftHistoryFragment fragment,
			int type) {
		this.type = type;
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View view)
	{
		// type 0 only calls popBackStack() on the fragment's nav controller. Any other type opens the date
		// selection sheet.
		switch (type) {
		case 0: {
			HomeGiftHistoryFragment fragment = this.fragment;
			NavHostFragment.findNavController(fragment).popBackStack();
			return;
		}
		default: {
			HomeGiftHistoryFragment fragment = this.fragment;
			String[] dateOptions = fragment.getDateArr();
			int position = fragment.getViewModel().getPaging().getDatePosition();
			NavController controller = NavHostFragment.findNavController(fragment);
			Bundle bundle = new Bundle();
			// Both values go under fixed keys, string_array and position, so the screen that
			// receives them must read exactly these keys.
			bundle.putStringArray("string_array", dateOptions);
			bundle.putInt("position", position);
			controller.navigate(R.id.action_homeGiftHistoryFragment_to_selectDateSheetFragment2, bundle, null);
			return;
		}
		}
	}
}
