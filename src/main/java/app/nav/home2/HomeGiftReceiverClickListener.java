/*
 * Click handler for the gift receiver screen. Type 0 steps back. Any other type passes the
 * screen's own navigation arguments, the package detail and the chosen receiver, into the action
 * that opens the gift purchase screen.
 */
package app.nav.home2;

import android.view.View;

import androidx.navigation.NavController;

import dev.quatavel.heal.domain.belmedex.model.GiftReceiver;
import dev.quatavel.heal.domain.belmedex.model.PackageDetail;
import dev.quatavel.heal.features.home.belmedex.gift.HomeGiftReceiverFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class HomeGiftReceiverClickListener implements View.OnClickListener {
	public final HomeGiftReceiverFragment fragment;
	public final int type;
	public HomeGiftReceiverClickListener(HomeGiftReceiverFragment fragment, int type)
	{
		this.type = type;
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View view)
	{
		// type 0 only calls popBackStack() on the nav controller. Any other type moves on to the gift
		// purchase action.
		switch (type) {
		case 0: {
			HomeGiftReceiverFragment fragment = this.fragment;
			NavHostFragment.findNavController(fragment).popBackStack();
			return;
		}
		default: {
			HomeGiftReceiverFragment fragment = this.fragment;
			NavController controller = NavHostFragment.findNavController(fragment);
			// Both values are read from the fragment's current navigation arguments and passed on
			// as they are, so the purchase screen gets the same package and receiver.
			PackageDetail uiData = fragment.getNavArgs().uiData;
			GiftReceiver receiverData = fragment.getNavArgs().receiverData;
			controller.navigate(new HomeGiftReceiverToPurchaseGiftAction(uiData, receiverData));
			return;
		}
		}
	}
}
