/*
 * Callback pair: one item was chosen, or one item changed at a list position.
 */
package app.ui.familymembers;

public interface ItemChangeListener<I> {
     public void onItemSelected(I selectedItem);
     public void onItemChanged(int position, I changedItem);
}
