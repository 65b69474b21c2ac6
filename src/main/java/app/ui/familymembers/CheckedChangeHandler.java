/*
 * Handles check-state changes for two unrelated screens, picking its behaviour by kind and casting
 * owner and item to the types that branch expects. Kind 1 forwards a patient to its row's listener
 * when checked; other kinds toggle the HRN fields of the add-family-member form.
 */
package app.ui.familymembers;

import android.view.View;
import android.widget.CompoundButton;

import app.binding.FamilyMemberOneBinding;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.features.appointment.Patient;
import dev.quatavel.heal.features.profile.familymember.AddFamilyMemberOneFragment;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    /**
     * 1 handles a patient row of {@link FamilyMemberAdapter}; any other value handles the
     * HRN checkbox of {@link AddFamilyMemberOneFragment}.
     */
    public final int kind;

    /**
     * Typed as Object because its class depends on kind: FamilyMemberAdapter.ViewHolder for 1 and
     * FamilyMemberOneBinding otherwise. A mismatch throws ClassCastException in onCheckedChanged.
     */
    public final Object owner;
    public final Object item;

    public CheckedChangeHandler(Object owner, Object item, int kind) {
        this.kind = kind;

        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            default: {
                FamilyMemberOneBinding binding = (FamilyMemberOneBinding) this.owner;
                AddFamilyMemberOneFragment fragment = (AddFamilyMemberOneFragment) item;

                View tvHrnLbl = binding.hrnLabel;
                tvHrnLbl.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                View etHrnNumber = binding.hrnNumber;
                etHrnNumber.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                // Checking only recolours the box. Unchecking also clears the HRN in the view
                // model and in the text field, so the hidden field keeps no stale number.
                if (isChecked) {
                    binding.hrnCheckBox.setButtonTintList(fragment.requireContext().getResources().getColorStateList(R.color.colorGreen, null));
                } else {
                    fragment.getViewModel().clearHrn();
                    binding.hrnNumber.setText(null);
                    binding.hrnCheckBox.setButtonTintList(fragment.requireContext().getResources().getColorStateList(R.color.colorPrimary, null));
                }

                fragment.getViewModel().hrnEnabled.setValue(isChecked);
                return;
            }

            case 1: {
                FamilyMemberAdapter.ViewHolder holder = (FamilyMemberAdapter.ViewHolder) this.owner;
                Patient patient = (Patient) this.item;

                // Only a check fires the listener; unchecking a row does nothing here.
                if (isChecked) {
                    holder.getListener().invoke(patient);
                }

                return;
            }
        }
    }
}
