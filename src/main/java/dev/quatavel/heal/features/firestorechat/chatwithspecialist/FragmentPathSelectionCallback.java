/*
 * Sends one file chosen in the picker to the chat fragment's view model as a one-element path
 * list, which uploads it to the support chat of the room the view model currently holds.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist;

import app.chat.model.ChatRoom;

import filepicker.PickerListener;

import java.util.List;

import app.locator.TypedPath;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class FragmentPathSelectionCallback implements PickerListener.SinglePickListener {
    public final ChatWithSpecialistFragment fragment;

    public FragmentPathSelectionCallback(ChatWithSpecialistFragment chatWithSpecialistFragment) {
        this.fragment = chatWithSpecialistFragment;
    }

    @Override
    public final void onFilePicked(TypedPath pathOz) {
        // A null picker result throws here, before the view model is touched.
        Intrinsics.checkNotNullParameter(pathOz, "pathOz");
        ChatWithSpecialistFragment fragment = this.fragment;
        ChatWithSpecialistViewModel viewModel = fragment.getViewModel();
        List<String> paths = CollectionsKt.listOf(pathOz.path);
        ChatRoom chatRoom = this.fragment.getViewModel().chatRoom;
        // The ternary yields a boxed Long, so with no room loaded String.valueOf receives null and
        // passes the text "null" as the room argument; a room whose id is 42 passes "42".
        viewModel.uploadSupportChatFile(paths, String.valueOf(chatRoom != null ? Long.valueOf(chatRoom.chatRoomId) : null));
    }
}
