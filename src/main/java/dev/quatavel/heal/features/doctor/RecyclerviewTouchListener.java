package dev.quatavel.heal.features.doctor;

import android.app.Activity;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Routes taps on a RecyclerView's rows. A tap on one of clickableViewIds inside a row goes to the
 * view click listener with that id; any other tap on a row goes to the row click listener with the
 * row's id. A tap the view click listener took is consumed (the row's own listeners don't run it
 * again); other touches are only watched, so the rows' own listeners still run.
 */
public class RecyclerviewTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnRecyclerItemClickListener {
        void onItemClick(int id, int position);
    }

    public interface SwipeAnimationCallback {
        void onOpenAnimationEnd();

        void onCloseAnimationEnd();
    }

    public enum Animation {
        OPEN, CLOSE
    }

    private final RecyclerView recyclerView;
    private final GestureDetector gestureDetector;
    private ArrayList<Integer> clickableViewIds = new ArrayList<>();
    private OnRecyclerItemClickListener rowClickListener;
    private OnRecyclerItemClickListener viewClickListener;

    public RecyclerviewTouchListener(Activity activity, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    public ArrayList<Integer> getClickableViewIds() {
        return clickableViewIds;
    }

    public void setClickableViewIds(ArrayList<Integer> ids) {
        clickableViewIds = ids;
    }

    public void setRowClickListener(OnRecyclerItemClickListener listener) {
        rowClickListener = listener;
    }

    public void setViewClickListener(OnRecyclerItemClickListener listener) {
        viewClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (!gestureDetector.onTouchEvent(e)) {
            return false;
        }
        View row = rv.findChildViewUnder(e.getX(), e.getY());
        if (row == null) {
            return false;
        }
        int position = rv.getChildAdapterPosition(row);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        for (Integer id : clickableViewIds) {
            View target = row.findViewById(id);
            if (target != null && target.isShown() && isUnder(target, e)) {
                if (viewClickListener != null) {
                    viewClickListener.onItemClick(id, position);
                }
                return viewClickListener != null;
            }
        }
        if (rowClickListener != null) {
            rowClickListener.onItemClick(row.getId(), position);
        }
        return false;
    }

    private boolean isUnder(View target, MotionEvent e) {
        Rect bounds = new Rect();
        target.getDrawingRect(bounds);
        recyclerView.offsetDescendantRectToMyCoords(target, bounds);
        return bounds.contains((int) e.getX(), (int) e.getY());
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
