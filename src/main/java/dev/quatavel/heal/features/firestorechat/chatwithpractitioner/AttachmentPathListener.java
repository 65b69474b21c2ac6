/*
 * Receives a single file chosen in the picker and uploads it to the current chat room through the
 * activity's view model.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner;

import app.chat.model.ChatRoom;

import app.locator.TypedPath;

import filepicker.PickerListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class AttachmentPathListener implements PickerListener.SinglePickListener {
    public final ChatWithPractitionerActivity activity;

    public AttachmentPathListener(ChatWithPractitionerActivity chatWithPractitionerActivity) {
        this.activity = chatWithPractitionerActivity;
    }

    @Override
    public final void onFilePicked(TypedPath typedPath) {
        Intrinsics.checkNotNullParameter(typedPath, "pathOz");
        ChatWithPractitionerActivity.IntentFactory companion = ChatWithPractitionerActivity.FACTORY;
        ChatWithPractitionerViewModel viewModel = this.activity.getViewModel();
        List<String> paths = CollectionsKt.listOf(typedPath.path);
        ChatRoom chatRoom = this.activity.getViewModel().chatRoom;
        // The path goes in a one-element list, and the room id is sent as text: an id of 42
        // becomes "42", while a null chat room makes String.valueOf produce "null".
        viewModel.uploadSupportChatFile(paths, String.valueOf(chatRoom != null ? Long.valueOf(chatRoom.chatRoomId) : null));
    }
}
