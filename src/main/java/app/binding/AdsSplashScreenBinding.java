/*
 * Inflates the ads splash layout and holds its root plus two required children, a skip button and
 * an image. inflate builds the view tree and looks up each child by ID in a fixed order. It calls
 * the constructor only when every child is found; otherwise it throws a NullPointerException
 * naming the first ID that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.punhlaing.healapp.R;

public final class AdsSplashScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final ImageView ivAds;

  public AdsSplashScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSkip,
      @NonNull ImageView ivAds) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.ivAds = ivAds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the tree detached, so the caller must add
    // getRoot() to a container itself.
    View rootView = inflater.inflate(R.layout.fragment_ads_splash_screen, null, false);
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_skip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.iv_ads;
      ImageView ivAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAds == null) {
        break missingId;
      }

      // The cast assumes the layout's root tag is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AdsSplashScreenBinding((ConstraintLayout) rootView, btnSkip, ivAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
