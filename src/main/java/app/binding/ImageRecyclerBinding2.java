/*
 * Holds an already found LinearLayout root with an image and a RecyclerView; it only stores them,
 * does no lookup or inflation of its own, and getRoot returns that root unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ImageRecyclerBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView rvList;

  public ImageRecyclerBinding2(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
