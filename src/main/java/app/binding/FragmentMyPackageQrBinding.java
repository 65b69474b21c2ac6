/*
 * Inflates the package QR screen and binds its back button, QR image and the package name, code
 * and expiry texts. inflate verifies that every required ID exists before building anything,
 * throwing on the first one absent, and then passes fresh findViewById results to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/** Binding for fragment_my_package_qr: back, the QR image and the package's name, code and expiry. */
public final class FragmentMyPackageQrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageButton ibBack;
  @NonNull
  public final ImageView ivQr;
  @NonNull
  public final TextView tvPackageName;
  @NonNull
  public final TextView tvPackageCode;
  @NonNull
  public final TextView tvExpire;

  public FragmentMyPackageQrBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibBack,
      @NonNull ImageView ivQr, @NonNull TextView tvPackageName, @NonNull TextView tvPackageCode,
      @NonNull TextView tvExpire) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivQr = ivQr;
    this.tvPackageName = tvPackageName;
    this.tvPackageCode = tvPackageCode;
    this.tvExpire = tvExpire;
  }

  @NonNull
  public static FragmentMyPackageQrBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_my_package_qr, null, false);
    // Array order sets which ID is reported when several are missing: the earliest absent entry is
    // named.
    int[] ids = {R.id.ib_back, R.id.iv_qr, R.id.tv_package_name, R.id.tv_package_code, R.id.tv_expire};
    // A presence check only; nothing found in this loop is kept.
    for (int id : ids) {
      if (ViewBindings.findChildViewById(root, id) == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
    }
    // Each lookup here repeats one the loop has already confirmed, so no argument is null; the
    // cast requires a ConstraintLayout at the top of the layout.
    return new FragmentMyPackageQrBinding((ConstraintLayout) root, root.findViewById(R.id.ib_back),
        root.findViewById(R.id.iv_qr), root.findViewById(R.id.tv_package_name),
        root.findViewById(R.id.tv_package_code), root.findViewById(R.id.tv_expire));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
