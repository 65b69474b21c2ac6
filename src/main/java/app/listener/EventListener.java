/*
 * Callbacks for an item id's int status change and for finishing.
 */
package app.listener;

public interface EventListener {
    void onItemChanged(String itemId, int status);
    void onFinished();
}
