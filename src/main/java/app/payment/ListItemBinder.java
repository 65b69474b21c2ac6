/*
 * Binds a ListItem into a view holder created with a null argument to BaseViewHolder. bind casts
 * its argument to ListItem, so other types throw ClassCastException.
 */
package app.payment;

import base.BaseViewHolder;
import app.list.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemBinder extends BaseViewHolder {
  @Override
  public final void bind(Object item) {
    Intrinsics.checkNotNullParameter((ListItem) item, "item");
    throw null;
  }

  protected ListItemBinder() {
    super(null);
  }
}
