/*
 * Holds one package service row's already-found views so the code filling the row needs no
 * repeated lookups. The constructor only stores what it is given, and getRoot returns the card for
 * display. There is no inflate or bind method, so whoever builds it must look up every view first.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one service row of a package (item_package_info): its image over a coloured background,
 * name, description, the flag with its duration, count or discount, the remaining count, and the
 * service's doctors.
 */
public final class ItemPackageInfoBinding implements ViewBinding {
  public final CardView root;
  /**
   * A ConstraintLayout Group: a visibility set on it is applied to every view it references, so
   * those views show or hide as one.
   */
  public final Group groupServiceDoctor;
  public final ImageView ivDropdownArrow;
  public final ImageView ivService;
  public final ImageView ivServiceBackground;
  public final RecyclerView rvServiceDoctor;
  public final TextView tvDescription;
  public final TextView tvFlag;
  public final TextView tvRemainingFrequency;
  public final TextView tvServiceDoctor;
  public final TextView tvServiceName;

  /**
   * Arguments are stored in declaration order; the last five are TextViews in a row, so a swapped
   * pair still compiles.
   */
  public ItemPackageInfoBinding(CardView root, Group groupServiceDoctor, ImageView ivDropdownArrow,
      ImageView ivService, ImageView ivServiceBackground, RecyclerView rvServiceDoctor,
      TextView tvDescription, TextView tvFlag, TextView tvRemainingFrequency,
      TextView tvServiceDoctor, TextView tvServiceName) {
    this.root = root;
    this.groupServiceDoctor = groupServiceDoctor;
    this.ivDropdownArrow = ivDropdownArrow;
    this.ivService = ivService;
    this.ivServiceBackground = ivServiceBackground;
    this.rvServiceDoctor = rvServiceDoctor;
    this.tvDescription = tvDescription;
    this.tvFlag = tvFlag;
    this.tvRemainingFrequency = tvRemainingFrequency;
    this.tvServiceDoctor = tvServiceDoctor;
    this.tvServiceName = tvServiceName;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
