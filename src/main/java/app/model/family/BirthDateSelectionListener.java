/*
 * Turns the date chosen in a Material date picker into the fragment's year, month and day fields
 * and shows it in the date-of-birth view. The selection, in milliseconds since the epoch, is
 * formatted in UTC, and that one string is split by the DateStringsKt helpers.
 */
package app.model.family;

import app.binding.FamilyMemberOneBinding;
import app.dates.DateStringsKt;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import dev.quatavel.heal.features.profile.familymember.AddFamilyMemberOneFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class BirthDateSelectionListener implements MaterialPickerOnPositiveButtonClickListener<Long>{
    public final FamilyMemberOneBinding binding;

    public final AddFamilyMemberOneFragment fragment;

    public BirthDateSelectionListener(AddFamilyMemberOneFragment addFamilyMemberOneFragment, FamilyMemberOneBinding familyMemberOneBinding){
        this.fragment=addFamilyMemberOneFragment;
        this.binding=familyMemberOneBinding;
    }

    @Override
    public final void onPositiveButtonClick(Long selection){
        long longValue=selection;
        Date date=new Date(longValue);
        Locale locale=Locale.ENGLISH;
        // The month is unpadded and the day has two digits: a selection of 0 gives "1970-1-01", so
        // month becomes 1 and day becomes 1.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-M-dd", locale);
        // Material date picker selections are UTC midnights, so formatting them in the device zone
        // could show the previous day west of UTC.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String strDate=format.format(date);
        this.fragment.year=Long.parseLong(DateStringsKt.getYear(strDate));
        this.fragment.month=Long.parseLong(DateStringsKt.getMonth(strDate));
        this.fragment.day=Long.parseLong(DateStringsKt.getDay(strDate));
        this.binding.dateOfBirthView.setText(strDate);
    }

}
