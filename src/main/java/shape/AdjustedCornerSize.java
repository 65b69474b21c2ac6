package shape;

import com.google.android.material.shape.CornerSize;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

/** A {@link CornerSize} implementation that adjusts the given {@code cornerSize} by the given {@code delta}. */
public final class AdjustedCornerSize implements CornerSize {
  public final CornerSize parent;
  public final float delta;

  /**
   * The chain is flattened: new AdjustedCornerSize(2, new AdjustedCornerSize(3, p)) keeps parent p
   * with delta 5, so parent is never an AdjustedCornerSize.
   */
  public AdjustedCornerSize(float delta, @NonNull CornerSize parent) {
    // Move up AdjustedCornerSize chain if the given CornerSize is another AdjustedCornerSize.
    while (parent instanceof AdjustedCornerSize) {
      delta += ((AdjustedCornerSize) parent).delta;
      parent = ((AdjustedCornerSize) parent).parent;
    }
    this.parent = parent;
    this.delta = delta;
  }

  @Override
  public float getCornerSize(@NonNull RectF bounds) {
    // The clamp applies once, to the summed delta: a parent size of 4 with delta -6 gives 0.
    return Math.max(0, parent.getCornerSize(bounds) + delta);
  }

  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof AdjustedCornerSize)) {
      return false;
    }
    AdjustedCornerSize other = (AdjustedCornerSize) object;
    return parent.equals(other.parent) && delta == other.delta;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {parent, delta});
  }
}
