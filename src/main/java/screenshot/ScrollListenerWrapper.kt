package screenshot

import androidx.recyclerview.widget.RecyclerView

/** Tells the listener to load more when the list is scrolled up to its top. */
class ScrollListenerWrapper(private val listener: ScrollListener) : RecyclerView.OnScrollListener() {

    interface ScrollListener {
        fun onRefresh()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy < 0 && !recyclerView.canScrollVertically(-1)) listener.onRefresh()
    }
}
