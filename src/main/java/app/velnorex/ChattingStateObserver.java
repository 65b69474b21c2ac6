/*
 * Reacts to chat view states on an VelnoRexActivity. Message data replaces the chat adapter's
 * messages, a reached-end state tells the adapter to show its end marker, errors are logged, and
 * empty-chat states toggle the no-data image. After every state, including unrecognised or null
 * ones, the loading view is hidden if it is visible.
 */
package app.velnorex;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.ui2.ViewExtensionsKt;

import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexActivity;
import dev.quatavel.heal.features.firestorechat.model.ChattingViewState;

import timber.log.Timber;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ChattingStateObserver implements Observer {
    public final VelnoRexActivity activity;

    public ChattingStateObserver(VelnoRexActivity velnoRexActivity) {
        this.activity = velnoRexActivity;
    }

    /**
     * A null or unknown state matches no branch and only reaches the loading check at the end.
     */
    @Override
    public final void onChanged(Object obj) {
        boolean z;
        VelnoRexActivity velnoRexActivity = this.activity;
        ChattingViewState chattingViewState = (ChattingViewState) obj;
        Intrinsics.checkNotNullParameter(velnoRexActivity, "this$0");
        if (chattingViewState instanceof ChattingViewState.SetMessageData) {
            VelnoRexActivity.IntentFactory companion = VelnoRexActivity.Companion;
            // The state's data is turned into a List with CollectionsKt.toList before the adapter
            // receives it.
            velnoRexActivity.getChatAdapter().setMessages(CollectionsKt.toList(((ChattingViewState.SetMessageData) chattingViewState).getData()));
            Timber.i("NotifyDataSetChanged !!");
        } else if (chattingViewState instanceof ChattingViewState.ReachedEndState) {
            VelnoRexActivity.IntentFactory companion2 = VelnoRexActivity.Companion;
            velnoRexActivity.getChatAdapter().showReachedEnd();
        } else if (chattingViewState instanceof ChattingViewState.ErrorState) {
            // Errors are only logged; the chat list and the no-data image stay as they were.
            Timber.e(((ChattingViewState.ErrorState) chattingViewState).getMsg());
        } else if (chattingViewState instanceof ChattingViewState.EmptyChatState) {
            // The image shows only when the state reports empty and the adapter holds no items; an
            // empty state arriving after messages loaded, or a non-empty state, calls
            // hideInvisible instead.
            if (((ChattingViewState.EmptyChatState) chattingViewState).isEmpty()) {
                VelnoRexActivity.IntentFactory companion3 = VelnoRexActivity.Companion;
                if (velnoRexActivity.getChatAdapter().getItemCount() < 1) {
                    ImageView imageView = velnoRexActivity.getViewBinding().ivNoData;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivNoData");
                    ViewExtensionsKt.show(imageView);
                } else {
                    ImageView imageView2 = velnoRexActivity.getViewBinding().ivNoData;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivNoData");
                    ViewExtensionsKt.hideInvisible(imageView2);
                }
            } else {
                ImageView imageView3 = velnoRexActivity.getViewBinding().ivNoData;
                Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivNoData");
                ViewExtensionsKt.hideInvisible(imageView3);
            }
        }
        View loadingView = velnoRexActivity.getViewBinding().loading;
        Intrinsics.checkNotNullExpressionValue(loadingView, "binding.loading");
        // stopLoading runs only while the loading view is visible, and it
        // runs after every state type.
        if (loadingView.getVisibility() == View.VISIBLE) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            velnoRexActivity.getViewBinding().loading.hide();
        }
    }
}
