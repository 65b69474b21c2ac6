package adapter;

import android.view.View;

/**
 * Reports a tapped row: the view that was tapped and the row's adapter position.
 */
public interface ItemClickListener {

    void onItemClick(View view, int position);
}
