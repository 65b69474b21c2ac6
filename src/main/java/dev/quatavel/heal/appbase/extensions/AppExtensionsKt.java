package dev.quatavel.heal.appbase.extensions;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h_2;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.core.BaseRecyclerPagingAdapter;

import app.callback3.Function1;
import app.callback3.Function2;

import kotlin.jvm.internal.Intrinsics;

import screenshot.ScrollListenerWrapper;

import app.ui2.DialogClickListener;

public final class AppExtensionsKt {
    public static final void addScrollListener(RecyclerView addScrollListener, ScrollListenerWrapper.ScrollListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        addScrollListener.i(new ScrollListenerWrapper(listener));
    }

    public static final h_2 withLoadState(BaseRecyclerPagingAdapter withLoadState) {
        Intrinsics.checkNotNullParameter(withLoadState, "<this>");
        h_2 loadStateAdapter = new h_2(withLoadState, withLoadState.getFooterLoadingAdapter());
        return loadStateAdapter;
    }

    public static final void addCancelButton(AlertDialog.Builder addCancelButton, Function2 handleClick) {
        Intrinsics.checkNotNullParameter(addCancelButton, "<this>");
        Intrinsics.checkNotNullParameter(handleClick, "handleClick");
        addCancelButton.f("Cancel", new DialogClickListener(handleClick, 1));
    }

    public static final void addPositiveButton(AlertDialog.Builder addPositiveButton, String text, Function2 handleClick) {
        Intrinsics.checkNotNullParameter(addPositiveButton, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(handleClick, "handleClick");
        addPositiveButton.h(text, new DialogClickListener(handleClick, 0));
    }

    public static final void showDialog(Context showDialog, int theme, Function1 builderAction) {
        Intrinsics.checkNotNullParameter(showDialog, "<this>");
        // A theme of 0 selects the builder constructor without a theme argument.
        AlertDialog.Builder builder = theme != 0 ? new AlertDialog.Builder(showDialog, theme) : new AlertDialog.Builder(showDialog);
        // Buttons, title and message must all be set inside builderAction, because the dialog is
        // created and shown right after it returns.
        builderAction.invoke(builder);
        builder.a().show();
    }

    public static final void showErrorMessage(Context showErrorMessage, String error, String source) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Always uses AlertDialogTheme. Only error is checked for null; source is passed through
        // unchecked.
        showDialog(showErrorMessage, R.style.AlertDialogTheme, new AlertDialogExtensionsKt$showErrorMessage$1(error, source));
    }

    public static void withSafeAdapterPosition(RecyclerView.ViewHolder withSafeAdapterPosition, Function1 callback) {
        ViewHolderExtensionsKt$withSafeAdapterPosition$1 onUnsafePosition = ViewHolderExtensionsKt$withSafeAdapterPosition$1.INSTANCE;
        Intrinsics.checkNotNullParameter(withSafeAdapterPosition, "<this>");
        Intrinsics.checkNotNullParameter(onUnsafePosition, "onUnsafePosition");
        int position = withSafeAdapterPosition.e();
        // -1 is RecyclerView's NO_POSITION value. In that case the callback is skipped silently.
        if (position != -1) {
            callback.invoke(Integer.valueOf(position));
        }
    }
}
