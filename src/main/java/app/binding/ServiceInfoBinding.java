/*
 * Inflates the service info screen, whose root is a NestedScrollView, and checks thirteen child
 * ids in order before building the binding. It keeps eight of the views found: the service image
 * and its background, the hospital RecyclerView and five text views. The retry button, card,
 * empty-list text, progress bar and retry label only have to exist. Any missing id throws
 * NullPointerException carrying its resource name, so inflate never returns a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

import androidx.viewbinding.ViewBindings;

public final class ServiceInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivServiceBackground;

  @NonNull
  public final RecyclerView rvServiceHospital;

  @NonNull
  public final TextView tvAvailableHospital;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvRemainingFrequency;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Same-typed parameters, two ImageViews and five TextViews, must follow this order, because the
   * compiler cannot catch a swap between them.
   */
  public ServiceInfoBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivService,
      @NonNull ImageView ivServiceBackground, @NonNull RecyclerView rvServiceHospital,
      @NonNull TextView tvAvailableHospital, @NonNull TextView tvDescription,
      @NonNull TextView tvFlag, @NonNull TextView tvRemainingFrequency,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.ivService = ivService;
    this.ivServiceBackground = ivServiceBackground;
    this.rvServiceHospital = rvServiceHospital;
    this.tvAvailableHospital = tvAvailableHospital;
    this.tvDescription = tvDescription;
    this.tvFlag = tvFlag;
    this.tvRemainingFrequency = tvRemainingFrequency;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The scroll container itself, which callers add to their own parent.
    return rootView;
  }

  @NonNull
  public static ServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflated with a null parent and not attached, so the caller's container supplies layout
      // parameters later.
      View view = inflater.inflate(R.layout.fragment_service_info, null, false);
      // id tracks the lookup in progress so the message names the absent view; each lookup passes
      // the same R constant directly.
      int id = R.id.btn_retry;
      ImageView retryButton = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_retry);
      if (retryButton == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.card_service;
      CardView cardService = (CardView) ViewBindings.findChildViewById(view, R.id.card_service);
      if (cardService == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.emptyList;
      TextView emptyList = (TextView) ViewBindings.findChildViewById(view, R.id.emptyList);
      if (emptyList == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.iv_service;
      ImageView ivService = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_service);
      if (ivService == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.iv_service_background;
      ImageView ivServiceBackground = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_service_background);
      if (ivServiceBackground == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
      if (progressBar == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.rv_service_hospital;
      RecyclerView rvServiceHospital = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_service_hospital);
      if (rvServiceHospital == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // The root cast sits midway: a root that is not a NestedScrollView throws ClassCastException
      // only after the first seven lookups pass and before the other six run.
      NestedScrollView rootView = (NestedScrollView) view;

      id = R.id.tv_available_hospital;
      TextView tvAvailableHospital = (TextView) ViewBindings.findChildViewById(view, R.id.tv_available_hospital);
      if (tvAvailableHospital == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tv_description);
      if (tvDescription == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.tv_flag;
      TextView tvFlag = (TextView) ViewBindings.findChildViewById(view, R.id.tv_flag);
      if (tvFlag == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.tv_remaining_frequency;
      TextView tvRemainingFrequency = (TextView) ViewBindings.findChildViewById(view, R.id.tv_remaining_frequency);
      if (tvRemainingFrequency == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // The retry label is checked after the remaining-frequency text and before the service name,
      // so when several views are missing the message names whichever comes first in this order.
      id = R.id.tv_retry_label;
      TextView tvRetryLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_retry_label);
      if (tvRetryLabel == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_service_name);
      if (tvServiceName == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // Passes the rootView cast above instead of casting again; the argument order matches the
      // constructor exactly.
      return new ServiceInfoBinding(rootView, ivService, ivServiceBackground,
          rvServiceHospital, tvAvailableHospital, tvDescription, tvFlag, tvRemainingFrequency,
          tvServiceName);
  }
}
