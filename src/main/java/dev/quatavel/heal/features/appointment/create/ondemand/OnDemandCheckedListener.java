/*
 * A checked-change handler reused across several screens, where type decides both what target is
 * cast to and what the change does. Cases 0, 2, 3, 5, 6 and 8 set a terms checkbox in the target
 * binding to checked, whatever the new state is. Other cases pass the new state to a fragment or
 * its view model, and case 12 toggles edit mode in the profile family member list. The default
 * case shows or hides the referral code views. A target of the wrong class for its type throws
 * ClassCastException at the cast.
 */
package dev.quatavel.heal.features.appointment.create.ondemand;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.collections.CollectionsKt;

import app.binding.AppointmentPaymentBinding;
import databinding.FragmentOndemandBinding;
import databinding.FragmentOndemandRescheduleBinding;
import app.binding.FragmentOnlineAppointmentBinding;
import databinding.FragmentOnlineInPersonRescheduleBinding;
import app.binding.FragmentPaymentMethodBinding;
import app.binding.TorlaVanBinding;

import dev.quatavel.heal.features.appointment.create.onlineinperson.OnlineAppointmentFragment;
import dev.quatavel.heal.features.appointment.reschedule.ondemand.OnDemandRescheduleFragment;
import dev.quatavel.heal.features.appointment.reschedule.onlineinperson.OnlineInPersonRescheduleFragment;
import dev.quatavel.heal.features.onboarding.OnBoardingFragment;
import dev.quatavel.heal.features.pharmacy.main.PharmacyMainFragment;
import dev.quatavel.heal.features.profile.ProfileFragment;

import app.family2.FamilyMemberViewItem;

import java.util.ArrayList;
import java.util.List;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class OnDemandCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    /**
     * The target is held as Object because its class depends on type, and each case casts it.
     */
    public final Object target;

    public OnDemandCheckedListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.type) {
            case 0: {
                FragmentOndemandBinding binding = (FragmentOndemandBinding) this.target;
                binding.layoutTnc.cbTermsAndConditions.setChecked(true);
                return;
            }
            case 1: {
                OnDemandFragment fragment = (OnDemandFragment) this.target;
                button.setChecked(checked);
                OnDemandViewModel model = fragment.getViewModel();
                model.setShowedDialog(checked);
                return;
            }
            case 2: {
                FragmentPaymentMethodBinding binding = (FragmentPaymentMethodBinding) this.target;
                binding.layoutTnc.primaryView.setChecked(true);
                return;
            }
            case 3: {
                FragmentOnlineAppointmentBinding binding = (FragmentOnlineAppointmentBinding) this.target;
                ((CheckBox) binding.layoutTnc.rbAcceptTerms).setChecked(true);
                return;
            }
            case 4:
                OnlineAppointmentFragment.handleCheckedChange((OnlineAppointmentFragment) this.target, button, checked);
                return;
            case 5: {
                AppointmentPaymentBinding binding = (AppointmentPaymentBinding) this.target;
                ((CheckBox) binding.layoutTnc.cbAcceptTnc).setChecked(true);
                return;
            }
            case 6: {
                FragmentOndemandRescheduleBinding binding = (FragmentOndemandRescheduleBinding) this.target;
                binding.layoutTnc.chkAgree.setChecked(true);
                return;
            }
            case 7:
                OnDemandRescheduleFragment.handleCheckedChange((OnDemandRescheduleFragment) this.target, button, checked);
                return;
            case 8: {
                FragmentOnlineInPersonRescheduleBinding binding = (FragmentOnlineInPersonRescheduleBinding) this.target;
                ((CheckBox) binding.checkboxLayout.checkBox).setChecked(true);
                return;
            }
            case 9:
                OnlineInPersonRescheduleFragment.handleCheckedChange((OnlineInPersonRescheduleFragment) this.target, button, checked);
                return;
            case 10:
                ((OnBoardingFragment) this.target).onTermsCheckedChanged(checked);
                return;
            case 11:
                ((PharmacyMainFragment) this.target).getViewModel().setShowedDialog(checked);
                return;
            case 12: {
                ProfileFragment fragment = (ProfileFragment) this.target;
                // The mode is written to the view model first, so the read below and the loop that
                // follows see the new value.
                fragment.getViewModel().isEditMode = checked;
                ListAdapter adapter = fragment.getFamilyMemberAdapter();
                boolean editMode = fragment.getViewModel().isEditMode;
                List currentList = adapter.getCurrentList();
                // collectionSizeOrDefault gives the list's size as the initial capacity, or 10
                // when the list is not a Collection.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentList, 10));
                for (FamilyMemberViewItem item : (Iterable<FamilyMemberViewItem>) currentList) {
                    // A row is removable only when the item is deletable and edit mode is on. A
                    // deletable item with edit mode on gives true, and a non-deletable item gives
                    // false either way.
                    list.add(FamilyMemberViewItem.copyWithRemovableUiAction(item, !item.deletable ? false : editMode));
                }
                // A new list of copies is submitted, so the adapter diffs it against the current
                // list and rebinds the rows that changed.
                adapter.submitList(list);
                // The label names what the next tap will do: Cancel while in edit mode, Remove
                // otherwise.
                button.setText(fragment.getViewModel().isEditMode ? "Cancel" : "Remove");
                return;
            }
            default: {
                TorlaVanBinding binding = (TorlaVanBinding) this.target;
                View llReferralCode = binding.llReferralCode;
                // Both referral views show only while
                // checked.
                llReferralCode.setVisibility(checked ? View.VISIBLE : View.GONE);
                View tvReferralCodeLbl = binding.tvReferralCodeLbl;
                tvReferralCodeLbl.setVisibility(!checked ? View.GONE : View.VISIBLE);
                if (checked) {
                    // The content is scrolled to its bottom only after the views are shown.
                    // Unchecking leaves the scroll position as it is.
                    binding.contentView.fullScroll(View.FOCUS_DOWN);
                }
                return;
            }
        }
    }
}
