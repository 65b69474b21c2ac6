/*
 * Routes a picker's confirmed selection by kind. Kind 0 passes the selected millis to a
 * one-argument function. Kind 1 formats a start and end pair into tvSelectAvailableDate on a
 * HospitalDoctorFilterFragment's binding. Any other kind writes a year-month-day string into etDob
 * on a ProfileUpdateFragment's binding. target and selection must have the types their kind
 * expects, or a cast throws.
 */
package app.ui2;

import androidx.core.util.Pair;
import androidx.viewbinding.ViewBinding;

import databinding.FragmentHospitalDoctorFilterBinding;
import app.binding.ProfileUpdateBinding;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import dev.quatavel.heal.features.findhospitalclinic.doctor.HospitalDoctorFilterFragment;
import dev.quatavel.heal.features.profile.profileedit.ProfileUpdateFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionCallback implements MaterialPickerOnPositiveButtonClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onPositiveButtonClick(Object selection) {
        switch (this.kind) {
            case 0:
                Function1 onClickOK = (Function1) this.target;
                // selection is cast to Long, so kind 0 needs a single-value selection; a Pair
                // would throw ClassCastException.
                Long millis = (Long) selection;
                Intrinsics.checkNotNullParameter(onClickOK, "$onClickOK");
                Intrinsics.checkNotNullExpressionValue(millis, "it");
                onClickOK.invoke(millis);
                return;
            case 1:
                HospitalDoctorFilterFragment hospitalDoctorFilterFragment = (HospitalDoctorFilterFragment) this.target;
                Pair pair = (Pair) selection;
                Intrinsics.checkNotNullParameter(hospitalDoctorFilterFragment, "this$0");
                // Both ends are read as epoch millis through Number.longValue.
                // checkNotNullExpressionValue throws if either end is null, so an open-ended range
                // is rejected.
                Object first = pair.first;
                Intrinsics.checkNotNullExpressionValue(first, "it.first");
                Date date = new Date(((Number) first).longValue());
                Object second = pair.second;
                Intrinsics.checkNotNullExpressionValue(second, "it.second");
                Date date2 = new Date(((Number) second).longValue());
                // Both ends use the same pattern: day, abbreviated month name and year. Both use
                // the default locale and
                // time zone.
                DateFormat format = new SimpleDateFormat("d MMM yyyy");
                String start = new SimpleDateFormat("d MMM yyyy").format(date);
                // The label joins the two ends as start, a spaced hyphen, then end.
                String end = format.format(date2);
                // checkNotNull throws if the fragment's binding is null, so no text is set in that
                // case.
                ViewBinding filterBinding = hospitalDoctorFilterFragment.binding;
                Intrinsics.checkNotNull(filterBinding);
                ((FragmentHospitalDoctorFilterBinding) filterBinding).tvSelectAvailableDate.setText(start + " - " + end);
                return;
            default:
                ProfileUpdateFragment profileUpdateFragment = (ProfileUpdateFragment) this.target;
                Long dateMillis = (Long) selection;
                Intrinsics.checkNotNullParameter(profileUpdateFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(dateMillis, "it");
                Date pickedDate = new Date(dateMillis.longValue());
                // The formatter uses UTC, as the picker's selection does, so the day shown is the
                // day picked.
                Locale locale = Locale.getDefault();
                // yyyy-MM-dd pads month and day to two digits, so a four-digit year always yields
                // ten characters.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String formatted = simpleDateFormat.format(pickedDate);
                // As in the range case, a null binding throws here before the text is set.
                ViewBinding profileBinding = profileUpdateFragment.binding;
                Intrinsics.checkNotNull(profileBinding);
                ((ProfileUpdateBinding) profileBinding).etDob.setText(formatted);
                return;
        }
    }

    public SelectionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
