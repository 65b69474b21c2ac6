/*
 * Receives clicks either as the clicked item or as its list position.
 */
package app.ui.familymembers;

public interface ItemClickListener<I> {

    public void onItemClick(I item);

    public void onPositionClick(int position);
}
