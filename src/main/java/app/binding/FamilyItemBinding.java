/*
 * Binds a family list row: a ConstraintLayout root holding a radio button and two text views. bind
 * looks up each child through ViewFinder in the order rb_family, tv_hrn, tv_name, and throws on
 * the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.punhlaing.healapp.R;

import androidx.viewbinding.ViewBinding;
import util.ViewFinder;

public final class FamilyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbFamily;

  @NonNull
  public final TextView tvHrn;

  @NonNull
  public final TextView tvName;

  public FamilyItemBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbFamily,
      @NonNull TextView tvHrn, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rbFamily = rbFamily;
    this.tvHrn = tvHrn;
    this.tvName = tvName;
  }

  @NonNull
  public static FamilyItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path after the block can name the first view not
    // found; a full match returns from inside the block.
    missingId: {
      id = R.id.rb_family;
      RadioButton rbFamily = ViewFinder.findChildViewById(rootView, R.id.rb_family);
      if (rbFamily == null) {
        break missingId;
      }

      id = R.id.tv_hrn;
      TextView tvHrn = ViewFinder.findChildViewById(rootView, R.id.tv_hrn);
      if (tvHrn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewFinder.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FamilyItemBinding((ConstraintLayout) rootView, rbFamily, tvHrn, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
