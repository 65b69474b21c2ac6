/*
 * Click handler that sets the fragment's dialogState to 0 and then dismisses the given alert
 * dialog. Both type branches take the same steps, so the type does not change the outcome.
 */
package app.nav.home2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dev.quatavel.heal.features.home.belmedex.gift.HomePurchaseGiftFragment;

public final class HomePurchaseGiftDismissListener implements View.OnClickListener {
	public final AlertDialog dialog;
	public final HomePurchaseGiftFragment fragment;
	public final int type;
	public HomePurchaseGiftDismissListener(HomePurchaseGiftFragment fragment, AlertDialog dialog, int type)
	{
		this.type = type;
		this.fragment = fragment;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View view)
	{
		switch (type) {
		case 0: {
			HomePurchaseGiftFragment fragment = this.fragment;
			AlertDialog dialog = this.dialog;
			int i = HomePurchaseGiftFragment.TAG;
			// dialogState is written before dismissal, so code reacting to the dismissal already
			// sees the value 0.
			fragment.dialogState = 0;
			dialog.dismiss();
			return;
		}
		default: {
			HomePurchaseGiftFragment fragment = this.fragment;
			AlertDialog dialog = this.dialog;
			int i = HomePurchaseGiftFragment.TAG;
			fragment.dialogState = 0;
			dialog.dismiss();
			return;
		}
		}
	}
}
