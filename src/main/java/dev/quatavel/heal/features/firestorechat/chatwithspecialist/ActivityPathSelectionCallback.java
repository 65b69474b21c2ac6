/*
 * Sends one file chosen in the picker to the chat activity's view model as a one-element path
 * list, which uploads it to the support chat of the room the view model currently holds.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist;

import app.chat.model.ChatRoom;

import filepicker.PickerListener;

import java.util.List;

import app.locator.TypedPath;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class ActivityPathSelectionCallback implements PickerListener.SinglePickListener {
    public final ChatWithSpecialistActivity activity;

    public ActivityPathSelectionCallback(ChatWithSpecialistActivity chatWithSpecialistActivity) {
        this.activity = chatWithSpecialistActivity;
    }

    @Override
    public final void onFilePicked(TypedPath pathOz) {
        // A null picker result throws here, before the view model is touched.
        Intrinsics.checkNotNullParameter(pathOz, "pathOz");
        ChatWithSpecialistActivity activity = this.activity;
        ChatWithSpecialistViewModel viewModel = activity.getViewModel();
        List<String> paths = CollectionsKt.listOf(pathOz.path);
        ChatRoom chatRoom = this.activity.getViewModel().chatRoom;
        // The ternary yields a boxed Long, so with no room loaded String.valueOf receives null and
        // passes the text "null" as the room argument; a room whose id is 42 passes "42".
        viewModel.uploadSupportChatFile(paths, String.valueOf(chatRoom != null ? Long.valueOf(chatRoom.chatRoomId) : null));
    }
}
