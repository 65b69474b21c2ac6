package app.list;

/** An entry of a plain selectable list, as ListItemBinder binds it. */
public interface ListItem {
}
