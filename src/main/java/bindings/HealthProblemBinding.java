package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The symptoms sheet (fragment_health_problem), as NorneViaFragment's inflateBinding looks it up:
 * the done and back buttons, the symptom list and the subtitle naming the on-demand kind.
 */
public final class HealthProblemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final Button btnDone;
  @NonNull public final ImageButton ivBackArrow;
  @NonNull public final RecyclerView rvNorneVia;
  @NonNull public final TextView tvSubTitle;

  public HealthProblemBinding(@NonNull ConstraintLayout root, @NonNull Button btnDone, @NonNull ImageButton ivBackArrow,
      @NonNull RecyclerView rvNorneVia, @NonNull TextView tvSubTitle) {
    this.root = root;
    this.btnDone = btnDone;
    this.ivBackArrow = ivBackArrow;
    this.rvNorneVia = rvNorneVia;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
