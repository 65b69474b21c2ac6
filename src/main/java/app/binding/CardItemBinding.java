/*
 * Gives one binding type to two card layouts. bind wraps an already inflated vital value card and
 * inflate builds a hospital list item; each finds five required children by id and throws with the
 * name of the first id that is absent. Both paths feed the same constructor, so the vital value
 * field names also hold the hospital views. The constructor adds hospital-named aliases over the
 * same objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.punhlaing.healapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
  // 0 when bound to a vital value card, 1 when inflated from the hospital list item
  public final int variant;

  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView ivVitalValue;

  @NonNull
  public final TextView fullValue;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView valueName;

  /** The hospital card's names for the image, direction and phone fields. */
  @NonNull
  public final ImageView ivHospital;

  @NonNull
  public final TextView tvHospitalDirection;

  @NonNull
  public final TextView tvHospitalPhone;

  /**
   * Aliases three views under hospital names: ivHospital is ivVitalValue, tvHospitalDirection is
   * unit, and tvHospitalPhone is valueName. Under variant 1 these are the hospital image,
   * direction and phone; under variant 0 they are the vital value views.
   */
  public CardItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivVitalValue,
      @NonNull TextView fullValue, @NonNull TextView unit, @NonNull TextView value,
      @NonNull TextView valueName, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.ivVitalValue = ivVitalValue;
    this.fullValue = fullValue;
    this.unit = unit;
    this.value = value;
    this.valueName = valueName;
    this.ivHospital = ivVitalValue;
    this.tvHospitalDirection = unit;
    this.tvHospitalPhone = valueName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Goes through getCardView, and both variants yield rootView, so the card returned is the same
    // whatever the variant.
    switch (variant) {
      case 0:
        return getCardView();
      default:
        return getCardView();
    }
  }

  @NonNull
  public MaterialCardView getCardView() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Expects a view already inflated from the vital value layout. The cast requires the passed view
   * itself to be the MaterialCardView, not a parent of it.
   */
  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_vital_value;
      ImageView ivVitalValue = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVitalValue == null) {
        break missingId;
      }

      id = R.id.tv_full_value;
      TextView fullValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fullValue == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView unit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.tv_value_name;
      TextView valueName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueName == null) {
        break missingId;
      }

      return new CardItemBinding((MaterialCardView) rootView, ivVitalValue, fullValue, unit, value,
          valueName, 0);
    }
    // Names the id that was absent. For example, if only the unit text is absent, iv_vital_value
    // and tv_full_value were found first and the message ends with id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.list_item_find_hospital, parent, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_hospital;
      ImageView hospitalImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hospitalImage == null) {
        break missingId;
      }

      id = R.id.tv_hospital_address;
      TextView hospitalAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hospitalAddress == null) {
        break missingId;
      }

      id = R.id.tv_hospital_direction;
      TextView hospitalDirection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hospitalDirection == null) {
        break missingId;
      }

      id = R.id.tv_hospital_name;
      TextView hospitalName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hospitalName == null) {
        break missingId;
      }

      id = R.id.tv_hospital_phone;
      TextView hospitalPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hospitalPhone == null) {
        break missingId;
      }

      // Maps by position into the vital value parameters: hospitalAddress lands in fullValue,
      // hospitalDirection in unit, hospitalName in value and hospitalPhone in valueName. The 1
      // marks the result as a hospital row.
      return new CardItemBinding((MaterialCardView) rootView, hospitalImage, hospitalAddress,
          hospitalDirection, hospitalName, hospitalPhone, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
