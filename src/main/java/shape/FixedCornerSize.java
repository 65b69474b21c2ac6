/*
 * Supplies one constant corner size for any shape bounds, with equality and hashing based only on
 * the stored float.
 */
package shape;

import com.google.android.material.shape.CornerSize;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

/** A {@link CornerSize} implementation that returns a fixed number for as corner size. */
public final class FixedCornerSize implements CornerSize {
  public final float size;

  public FixedCornerSize(float size) {
    this.size = size;
  }

  @Override
  public float getCornerSize(@NonNull RectF bounds) {
    // The bounds are ignored, so a size of 12 gives 12 for a tiny chip and a full-screen card
    // alike.
    return size;
  }

  @Override
  public boolean equals(@Nullable Object object) {
    return this == object || (object instanceof FixedCornerSize && size == ((FixedCornerSize) object).size);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {size});
  }
}
