package app.signup.listeners;

import app.binding.SignUpBinding;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import dev.quatavel.heal.features.signup.NewSignUpFragment;
import dev.quatavel.heal.features.signup.pre.TorlaVanViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Receives DOB date pick result from MaterialDatePicker.
 */
public final class BirthDatePickerListener implements MaterialPickerOnPositiveButtonClickListener<Long> {

    public final SignUpBinding binding;
    public final NewSignUpFragment fragment;

    public BirthDatePickerListener(SignUpBinding binding,
                                   NewSignUpFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Unboxing means a null selection would throw here.
     */
    @Override
    public void onPositiveButtonClick(Long selection) {
        long it = selection;

        Date date = new Date(it);
        // Day and month without leading zeros and a four-digit year; Locale.ENGLISH keeps ASCII
        // digits whatever the device locale, and UTC is used to match the picker's selection.
        SimpleDateFormat format = new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String strDate = format.format(date);

        this.binding.tvDob.setText(strDate);

        // The view model's dob holds the same string shown in the field.
        TorlaVanViewModel.UIData uiData = this.fragment.getTorlaVanViewModel().getUiData();
        uiData.setDob(strDate);
    }
}
