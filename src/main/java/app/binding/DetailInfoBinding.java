package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The order block of an investigation's detail that its result renderer fills: service, source,
 * doctor, lab number, result and order date. The views are those of the detail's card.
 */
public final class DetailInfoBinding {
    @NonNull public final TextView tvServiceName;
    @NonNull public final TextView tvSource;
    @NonNull public final TextView tvDoctorName;
    @NonNull public final TextView tvLabNo;
    @NonNull public final TextView tvResult;
    @NonNull public final TextView tvDate;

    public DetailInfoBinding(@NonNull TextView tvServiceName, @NonNull TextView tvSource,
            @NonNull TextView tvDoctorName, @NonNull TextView tvLabNo, @NonNull TextView tvResult,
            @NonNull TextView tvDate) {
        this.tvServiceName = tvServiceName;
        this.tvSource = tvSource;
        this.tvDoctorName = tvDoctorName;
        this.tvLabNo = tvLabNo;
        this.tvResult = tvResult;
        this.tvDate = tvDate;
    }
}
