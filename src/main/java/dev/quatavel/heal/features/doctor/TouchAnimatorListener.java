/*
 * Reacts to the end of an ObjectAnimator run by telling the swipe callback that an open or close
 * animation finished, then strips all listeners from that animator. Start, cancel and repeat
 * events do nothing.
 */
package dev.quatavel.heal.features.doctor;

import android.animation.Animator;
import android.animation.ObjectAnimator;

public final class TouchAnimatorListener implements Animator.AnimatorListener {
      
    public final RecyclerviewTouchListener.SwipeAnimationCallback callback;
    public final RecyclerviewTouchListener.Animation animationType;
    public final ObjectAnimator animator;

    public TouchAnimatorListener(RecyclerviewTouchListener.SwipeAnimationCallback callback, ObjectAnimator animator) {
        // The type is fixed to CLOSE here, so onAnimationEnd reports a close end.
        animationType = RecyclerviewTouchListener.Animation.CLOSE;
        this.callback = callback;
        this.animator = animator;
    }
      
    @Override
    public final void onAnimationStart(Animator animation) {
    }
      
    @Override
    public final void onAnimationEnd(Animator animation) {
        // A null callback skips the notification but still clears the listeners below.
        if (callback != null) {
            if (animationType == RecyclerviewTouchListener.Animation.OPEN) {
                callback.onOpenAnimationEnd();
            } else if (animationType == RecyclerviewTouchListener.Animation.CLOSE) {
                callback.onCloseAnimationEnd();
            }
        }
        // Removes every listener, this one included, so a later run of the same animator does not
        // fire the callback again.
        animator.removeAllListeners();
    }
      
    @Override
    public final void onAnimationCancel(Animator animation) {
    }
      
    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
