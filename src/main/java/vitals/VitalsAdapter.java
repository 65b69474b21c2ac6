/*
 * Shows a list of vital-sign readings as cards, each bound from a HealthCareData item. The view
 * holder picks an icon and a value colour from the item's name and its abnormal flag, writes the
 * name, value and unit, and adds a fixed reference range for some names. A blood pressure value
 * that contains a slash has its two numbers coloured separately, and temperature rows get a new
 * label and a Celsius unit. The diff callback uses full equality for both the identity check and
 * the contents check.
 */
package vitals;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding;
import androidx.core.content.ContextCompat;
import app.family.model.HealthCareData;
import base.BaseListAdapter;
import base.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.ViewExtensionsKt;

import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;

import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class VitalsAdapter extends BaseListAdapter {

    /**
     * Binds one card; the view binding is looked up once per view and reused each time the holder
     * is rebound.
     */
    public static final class VitalViewHolder extends BaseViewHolder {
        public final CardItemBinding binding;

        public VitalViewHolder(View view) {
            super(view);
            this.binding = CardItemBinding.bind(view);
        }

        @Override
        public final void bind(Object o) {
            // The cast throws ClassCastException if the list holds anything other than
            // HealthCareData.
            HealthCareData healthCareData = (HealthCareData) o;
            List<String> abnormalParts;
            Intrinsics.checkNotNullParameter(healthCareData, "item");
            int hasName = 0;
            int colorRes = 0;
            int iconRes;
            // An empty name skips every name-based branch, leaving icon id 0 and only the abnormal
            // flag to set the colour.
            if (healthCareData.name.length() > 0) {
                hasName = 1;
            }
            if (hasName != 0) {
                // Trimming these literals changes nothing, so each comparison is an exact,
                // case-sensitive match on the name.
                boolean isTemperature = Intrinsics.areEqual(healthCareData.name, StringsKt.trim("Temperature").toString());
                int labelColor = R.color.qrLabelColor;
                // An abnormal value of exactly "1" keeps the label colour and anything else, null
                // included, gives green; for example, Pulse with "0" shows green and with "1"
                // shows qrLabelColor.
                if (isTemperature) {
                    if (!Intrinsics.areEqual(healthCareData.abnormal, "1")) {
                        labelColor = R.color.colorGreen;
                    }
                    colorRes = labelColor;
                    iconRes = R.drawable.ic_temperature;
                } else if (Intrinsics.areEqual(healthCareData.name, StringsKt.trim("Pulse").toString())) {
                    if (!Intrinsics.areEqual(healthCareData.abnormal, "1")) {
                        labelColor = R.color.colorGreen;
                    }
                    colorRes = labelColor;
                    iconRes = R.drawable.ic_heart_rate;
                } else if (Intrinsics.areEqual(healthCareData.name, StringsKt.trim("Weight").toString())) {
                    colorRes = Intrinsics.areEqual(healthCareData.abnormal, "1") ? R.color.qrLabelColor : R.color.colorGreen;
                    iconRes = R.drawable.ic_weight;
                    this.binding.ivVitalValue.setImageResource(R.drawable.ic_weight);
                } else if (Intrinsics.areEqual(healthCareData.name, StringsKt.trim("BPSysDia").toString())) {
                    colorRes = Intrinsics.areEqual(healthCareData.abnormal, "1") ? R.color.qrLabelColor : R.color.colorGreen;
                    iconRes = R.drawable.ic_blood_pressure;
                    this.binding.ivVitalValue.setImageResource(R.drawable.ic_blood_pressure);
                } else if (Intrinsics.areEqual(healthCareData.name, StringsKt.trim("Height").toString())) {
                    colorRes = Intrinsics.areEqual(healthCareData.abnormal, "1") ? R.color.qrLabelColor : R.color.colorGreen;
                    iconRes = R.drawable.ic_height;
                    this.binding.ivVitalValue.setImageResource(R.drawable.ic_height);
                } else if (Intrinsics.areEqual(healthCareData.name, StringsKt.trim("RandomBloodSugar").toString())) {
                    colorRes = Intrinsics.areEqual(healthCareData.abnormal, "1") ? R.color.qrLabelColor : R.color.colorGreen;
                    iconRes = R.drawable.ic_blood_sugar_level;
                    this.binding.ivVitalValue.setImageResource(R.drawable.ic_blood_sugar_level);
                } else {
                    colorRes = Intrinsics.areEqual(healthCareData.abnormal, "1") ? R.color.qrLabelColor : R.color.colorGreen;
                    iconRes = R.drawable.ic_bmi;
                    this.binding.ivVitalValue.setImageResource(R.drawable.ic_bmi);
                }
            } else {
                colorRes = Intrinsics.areEqual(healthCareData.abnormal, "1") ? R.color.qrLabelColor : R.color.colorGreen;
                iconRes = 0;
            }
            this.binding.ivVitalValue.setImageResource(iconRes);
            this.binding.valueName.setText(healthCareData.name);
            this.binding.value.setText(healthCareData.data);
            this.binding.unit.setText(healthCareData.unit);
            // colorRes is a resource id resolved against the card's context; this single colour
            // applies to the whole value unless the blood pressure spans below replace the text.
            this.binding.value.setTextColor(ContextCompat.getColor(this.itemView.getContext(), colorRes));
            // Ranges are fixed text keyed by exact name; Weight, Height, BodyMassIndex and unknown
            // names all end with an empty range.
            String range = "";
            if (Intrinsics.areEqual(healthCareData.name, StringsKt.trim("Temperature").toString())) {
                range = "36.20 - 37.20";
            } else if (Intrinsics.areEqual(healthCareData.name, StringsKt.trim("Pulse").toString())) {
                range = "60.00 - 100.00";
            } else if (Intrinsics.areEqual(healthCareData.name, StringsKt.trim("Weight").toString())) {
                range = "";
            } else if (Intrinsics.areEqual(healthCareData.name, StringsKt.trim("BPSysDia").toString())) {
                range = "90 - 120 / 60 - 90";
            } else if (Intrinsics.areEqual(healthCareData.name, StringsKt.trim("Height").toString())) {
                range = "";
            } else if (!Intrinsics.areEqual(healthCareData.name, StringsKt.trim("RandomBloodSugar").toString())) {
                Intrinsics.areEqual(healthCareData.name, StringsKt.trim("BodyMassIndex").toString());
            } else {
                range = "74 - 140";
            }
            this.binding.fullValue.setText(range);
            // Unlike the exact matches above, this check ignores case, so a name such as
            // "bpsysdia" gets the split colouring but also the BMI icon and an empty range.
            String lowerCase = healthCareData.name.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            String lowerCase2 = "BPSysDia".toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            if (Intrinsics.areEqual(lowerCase, lowerCase2)) {
                int hasData = 0;
                if (healthCareData.data.length() > 0) {
                    hasData = 1;
                }
                // Needs a non-empty value that contains a slash; otherwise the plain text set
                // earlier stays.
                if (hasData != 0 && StringsKt.contains(healthCareData.data, "/", false)) {
                    // Colours the systolic and diastolic parts by their own abnormal flags.
                    List<String> valueParts = StringsKt.split(healthCareData.data, new String[]{"/"}, false, 0);
                    // Example: "120/80" gives a systolic part "120", so the spans cover 0–3 for
                    // systolic, 3–4 for the slash and 4–6 for diastolic.
                    String systolic = StringsKt.trim((String) valueParts.get(0)).toString();
                    StringsKt.trim((String) valueParts.get(1)).toString();
                    // The abnormal flag must also split into two parts, such as "1/0", for get(1)
                    // to succeed.
                    abnormalParts = StringsKt.split(healthCareData.abnormal, new String[]{"/"}, false, 0);
                    String systolicAbnormal = StringsKt.trim((String) abnormalParts.get(0)).toString();
                    String diastolicAbnormal = StringsKt.trim((String) abnormalParts.get(1)).toString();
                    SpannableString spannableString = new SpannableString(healthCareData.data);
                    ForegroundColorSpan separatorSpan = new ForegroundColorSpan(Color.parseColor("#747F9E"));
                    // A part flagged "1" gets the first colour and any other flag gets the second;
                    // the slash always gets the separator colour.
                    ForegroundColorSpan systolicSpan = Intrinsics.areEqual(systolicAbnormal, "1") ? new ForegroundColorSpan(Color.parseColor("#DB1F35")) : new ForegroundColorSpan(Color.parseColor("#31A832"));
                    ForegroundColorSpan diastolicSpan = Intrinsics.areEqual(diastolicAbnormal, "1") ? new ForegroundColorSpan(Color.parseColor("#DB1F35")) : new ForegroundColorSpan(Color.parseColor("#31A832"));
                    int slashIndex = StringsKt.indexOf(healthCareData.data, "/", 0, false);
                    int afterSlash = slashIndex + 1;
                    int length = healthCareData.data.length();
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the spans do not grow when text
                    // is inserted at their edges.
                    spannableString.setSpan(systolicSpan, 0, systolic.length(), 33);
                    spannableString.setSpan(separatorSpan, slashIndex, afterSlash, 33);
                    spannableString.setSpan(diastolicSpan, afterSlash, length, 33);
                    // Replaces the plain value set earlier, and the spans take precedence over the
                    // single text colour.
                    this.binding.value.setText(spannableString);
                }
            }
            String lowerCase3 = healthCareData.name.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase3, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            String lowerCase4 = "Temperature".toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase4, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // Runs after all the earlier writes and ignores case, so a temperature row shows this
            // label and the Celsius unit in place of the item's own name and unit.
            if (Intrinsics.areEqual(lowerCase3, lowerCase4)) {
                this.binding.valueName.setText("Body Temperature");
                this.binding.unit.setText(this.itemView.getContext().getString(R.string.lbl_degree_celsius));
            }
        }
    }

    public VitalsAdapter() {
        // Both checks use HealthCareData equality, so an item that is not equal to its old version
        // counts as a different item and is never treated as one whose contents changed.
        super(new DiffUtil.ItemCallback() {
            @Override
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                HealthCareData newData = (HealthCareData) newItem;
                return Intrinsics.areEqual((HealthCareData) oldItem, newData);
            }

            @Override
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                HealthCareData newData = (HealthCareData) newItem;
                return Intrinsics.areEqual((HealthCareData) oldItem, newData);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = ViewExtensionsKt.getLayoutInflater(viewGroup);
        // The inflated view is bound once here only to get its root card; the holder binds the
        // same view again in its constructor.
        MaterialCardView cardView = CardItemBinding.bind(layoutInflater.inflate(R.layout.item_vital_value, viewGroup, false)).getCardView();
        Intrinsics.checkNotNullExpressionValue(cardView, "inflate(inflater, parent, false).root");
        return new VitalViewHolder(cardView);
    }
}
