/*
 * Gives callers typed handles to the chat screen's widgets: the send and attach buttons, the input
 * row and field, the message list, four text labels and a counter, plus a toolbar held as a
 * DialogBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the chat screen's views as passed in. No lookup or null check happens here, and getRoot()
 * returns rootView.
 */
public final class ChatScreenBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final ImageButton attachButton;

    /**
     * Holds a DialogBinding rather than a widget, so its parts are not reached as a View of this
     * screen.
     */
    @NonNull
    public final DialogBinding toolbar;

    @NonNull
    public final LinearLayout inputContainer;

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView hintView;

    /**
     * The screen's single EditText; counterView is a separate TextView, and this class sets no
     * link between them.
     */
    @NonNull
    public final EditText messageInput;

    @NonNull
    public final TextView counterView;

    public ChatScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button sendButton,
            @NonNull ImageButton attachButton,
            @NonNull DialogBinding toolbar,
            @NonNull LinearLayout inputContainer,
            @NonNull RecyclerView messageList,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView statusView,
            @NonNull TextView hintView,
            @NonNull EditText messageInput,
            @NonNull TextView counterView
    ) {
        this.rootView = rootView;
        this.sendButton = sendButton;
        this.attachButton = attachButton;
        this.toolbar = toolbar;
        this.inputContainer = inputContainer;
        this.messageList = messageList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        this.hintView = hintView;
        this.messageInput = messageInput;
        this.counterView = counterView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
