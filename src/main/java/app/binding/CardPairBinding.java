package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

/**
 * getRoot() returns rootView, not secondCard. Both are MaterialCardView, so swapped constructor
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

  /** Inflates card_pair: a card holding the second card, whose stroke marks the chosen row, and the title. */
  @NonNull
  public static CardPairBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.punhlaing.healapp.R.layout.card_pair, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new CardPairBinding((MaterialCardView) root, androidx.viewbinding.ViewBindings.findChildViewById(root, com.punhlaing.healapp.R.id.second_card),
        androidx.viewbinding.ViewBindings.findChildViewById(root, com.punhlaing.healapp.R.id.title));
  }
}
