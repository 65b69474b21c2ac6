/*
 * Inflates activity_chat_with_practitioner and exposes its views as final fields for the
 * chat-with-practitioner screen. inflate looks up each required child by id in a fixed order,
 * nesting one null check per view. Only when every view is found does it call the constructor,
 * which copies each argument into its matching field. If any lookup fails, the id of the first
 * missing view is turned into its resource name and thrown in a NullPointerException, so a caller
 * gets either a fully populated binding or none. getRoot and getEtMessage are plain accessors over
 * the stored fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.punhlaing.healapp.R;

/**
 * Binds activity_chat_with_practitioner. Only inflate looks views up, while the constructor stores
 * what it is given, and getRoot() returns rootView.
 */
public final class ChatWithPractitionerBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The top-level view of the inflated layout, set from the cast in inflate; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnStartConversation;

    @NonNull
    public final Button btnSubAgain;

    @NonNull
    public final CircularProgressIndicator cpi;

    /**
     * The same EditText that getEtMessage returns; both names refer to one view found under
     * et_message.
     */
    @NonNull
    public final EditText messageInput;

    @NonNull
    public final ImageButton ibInfo;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageView addImageView;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final ImageView ivSend;

    /**
     * A ConstraintLayout distinct from rootView, even though both have that type; it is the child
     * found under layout_chat_input.
     */
    @NonNull
    public final ConstraintLayout layoutChatInput;

    /**
     * Typed as FrameLayout, not LinearLayout. inflate casts the ll_chat_or_start_conversation view
     * to FrameLayout, so the layout must declare that id on a FrameLayout or a subclass, or a
     * ClassCastException is thrown.
     */
    @NonNull
    public final FrameLayout llChatOrStartConversation;

    @NonNull
    public final LinearLayout llMessage;

    @NonNull
    public final LinearLayout llTrialChatInfo;

    @NonNull
    public final RecyclerView rvChatting;

    @NonNull
    public final TextView buyPackageView;

    @NonNull
    public final TextView tvChatHistoryPrompt;

    @NonNull
    public final TextView doctorNameView;

    @NonNull
    public final TextView tvErrorMessage;

    @NonNull
    public final TextView trialInfoView;

    /**
     * Parameter names differ from field names, so the pairing is by position:
     * startConversationButton goes to btnStartConversation, retryButton to btnSubAgain,
     * progressIndicator to cpi, infoButton to ibInfo, noDataImageView to ivNoData, sendImageView
     * to ivSend, inputLayout to layoutChatInput, chatContainer to llChatOrStartConversation,
     * messageLayout to llMessage, trialInfoLayout to llTrialChatInfo, chatList to rvChatting,
     * historyPromptView to tvChatHistoryPrompt and errorView to tvErrorMessage. Reordering
     * same-typed parameters without updating inflate's call would silently swap views.
     */
    public ChatWithPractitionerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button startConversationButton,
            @NonNull Button retryButton,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull EditText messageInput,
            @NonNull ImageButton infoButton,
            @NonNull ImageButton backButton,
            @NonNull ImageView addImageView,
            @NonNull ImageView noDataImageView,
            @NonNull ImageView sendImageView,
            @NonNull ConstraintLayout inputLayout,
            @NonNull FrameLayout chatContainer,
            @NonNull LinearLayout messageLayout,
            @NonNull LinearLayout trialInfoLayout,
            @NonNull RecyclerView chatList,
            @NonNull TextView buyPackageView,
            @NonNull TextView historyPromptView,
            @NonNull TextView doctorNameView,
            @NonNull TextView errorView,
            @NonNull TextView trialInfoView
    ) {
        this.rootView = rootView;
        this.btnStartConversation = startConversationButton;
        this.btnSubAgain = retryButton;
        this.cpi = progressIndicator;
        this.messageInput = messageInput;
        this.ibInfo = infoButton;
        this.backButton = backButton;
        this.addImageView = addImageView;
        this.ivNoData = noDataImageView;
        this.ivSend = sendImageView;
        this.layoutChatInput = inputLayout;
        this.llChatOrStartConversation = chatContainer;
        this.llMessage = messageLayout;
        this.llTrialChatInfo = trialInfoLayout;
        this.rvChatting = chatList;
        this.buyPackageView = buyPackageView;
        this.tvChatHistoryPrompt = historyPromptView;
        this.doctorNameView = doctorNameView;
        this.tvErrorMessage = errorView;
        this.trialInfoView = trialInfoView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootView. In a binding built by inflate, this is the very view produced from
        // activity_chat_with_practitioner, not yet attached to any parent.
        return this.rootView;
    }

    /** The message box, under the name the chat screens' send handlers read. */
    @NonNull
    public final EditText getEtMessage() {
        return this.messageInput;
    }

    @NonNull
    public static ChatWithPractitionerBinding inflate(
            @NonNull LayoutInflater layoutInflater
    ) {
        // Inflates with a null parent and attachToRoot false, so the root gets no parent layout
        // params and is added nowhere; the caller must attach getRoot() itself, for example
        // through setContentView.
        View view = layoutInflater.inflate(R.layout.activity_chat_with_practitioner, null, false);
        // id is overwritten before each lookup. When a check fails, it still holds the id that
        // came back null, and the code after the nest turns that id into the error message.
        int id = R.id.btn_start_conversation;
        // findChildViewById searches the tree below view, and each result is cast to its declared
        // widget type. A view declared with a different class in the layout therefore fails with
        // ClassCastException rather than with the missing-view error.
        Button startConversationButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        // Each if guards the next lookup; a null at any depth skips past the whole nest straight
        // to the throw below.
        if (startConversationButton != null) {
            id = R.id.btn_sub_again;
            Button retryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (retryButton != null) {
                id = R.id.cpi;
                CircularProgressIndicator progressIndicator = (CircularProgressIndicator) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (progressIndicator != null) {
                    id = R.id.et_message;
                    EditText messageInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (messageInput != null) {
                        id = R.id.ib_info;
                        ImageButton infoButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (infoButton != null) {
                            id = R.id.iv_back_arrow;
                            ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (backButton != null) {
                                id = R.id.iv_chat_add;
                                ImageView addImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (addImageView != null) {
                                    // Lookups run in this fixed order, so when several views are
                                    // missing only the first one in the sequence is reported. For
                                    // example, if both iv_emoji and iv_send are absent, the error
                                    // names iv_emoji, because id never advances to iv_send.
                                    id = R.id.iv_emoji;
                                    ImageView emojiImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (emojiImageView != null) {
                                        id = R.id.iv_no_data;
                                        ImageView noDataImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (noDataImageView != null) {
                                            id = R.id.iv_send;
                                            ImageView sendImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (sendImageView != null) {
                                                id = R.id.layout_chat_input;
                                                ConstraintLayout inputLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (inputLayout != null) {
                                                    id = R.id.layout_right;
                                                    LinearLayout layoutRightLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (layoutRightLayout != null) {
                                                        id = R.id.ll_chat_or_start_conversation;
                                                        FrameLayout chatContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (chatContainer != null) {
                                                            id = R.id.ll_message;
                                                            LinearLayout messageLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                            if (messageLayout != null) {
                                                                id = R.id.ll_title;
                                                                ConstraintLayout titleLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                if (titleLayout != null) {
                                                                    id = R.id.ll_trial_chat_info;
                                                                    LinearLayout trialInfoLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                    if (trialInfoLayout != null) {
                                                                        id = R.id.rv_chatting;
                                                                        RecyclerView chatList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                        if (chatList != null) {
                                                                            id = R.id.tv_buy_package;
                                                                            TextView buyPackageView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                            if (buyPackageView != null) {
                                                                                id = R.id.tv_chat_history_prompt;
                                                                                TextView historyPromptView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                if (historyPromptView != null) {
                                                                                    id = R.id.tv_doctor_name;
                                                                                    TextView doctorNameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                    if (doctorNameView != null) {
                                                                                        id = R.id.tv_error_message;
                                                                                        TextView errorView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                        if (errorView != null) {
                                                                                            id = R.id.tv_trial_chat_info;
                                                                                            TextView trialInfoView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                                            if (trialInfoView != null) {
                                                                                                // Reached only when every lookup above returned
                                                                                                // non-null. The root is cast to ConstraintLayout, so
                                                                                                // the layout's top-level element must be one.
                                                                                                // Arguments must follow the constructor's positional
                                                                                                // order.
                                                                                                return new ChatWithPractitionerBinding((ConstraintLayout) view, startConversationButton, retryButton, progressIndicator, messageInput, infoButton, backButton, addImageView, noDataImageView, sendImageView, inputLayout, chatContainer, messageLayout, trialInfoLayout, chatList, buyPackageView, historyPromptView, doctorNameView, errorView, trialInfoView);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only when the nest falls through. getResourceName yields the full
        // package:type/entry name of the failed id, so a missing send icon gives a message ending
        // in id/iv_send.
        String missingId = view.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object,
        // and the @NonNull return holds.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
