package app.ui.callbacks;

/**
 * Single-method callback with no arguments; implementers hold whatever state refreshing needs.
 */
public interface Refreshable {

    void onRefresh();
}
