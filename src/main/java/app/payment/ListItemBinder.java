package app.payment;

import base.BaseViewHolder;
import app.list.ListItem;

public final class ListItemBinder extends BaseViewHolder {
  @Override
  public final void bind(Object item) {
    // The cast throws ClassCastException if the item is not a ListItem.
    no.e_2.f((ListItem) item, "item");
    throw null;
  }

  protected ListItemBinder() {
    super(null);
  }
}
