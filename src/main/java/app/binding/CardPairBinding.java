package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

/**
 * b() returns rootView, not secondCard. Both are MaterialCardView, so swapped constructor
 * arguments still compile.
 */
public final class CardPairBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final TextView title;

  public CardPairBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView secondCard,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.secondCard = secondCard;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
