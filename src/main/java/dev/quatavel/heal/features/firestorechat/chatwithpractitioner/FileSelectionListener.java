/*
 * Receives several files chosen in the picker and logs each file's absolute path. It then uploads
 * all the picked paths together to the current chat room through the activity's view model.
 * Cancelling the picker does nothing.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner;

import app.chat.model.ChatRoom;

import kotlin.collections.CollectionsKt;

import app.locator.TypedPath;

import filepicker.PickerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FileSelectionListener implements PickerListener.MultiPickListener {
    public final ChatWithPractitionerActivity activity;

    public FileSelectionListener(ChatWithPractitionerActivity chatWithPractitionerActivity) {
        this.activity = chatWithPractitionerActivity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onFilesPicked(List list) {
        Intrinsics.checkNotNullParameter(list, "listPathOz");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (TypedPath typedPath : (List<TypedPath>) list) {
            timber.log.Timber.d(new File(typedPath.path).getAbsolutePath());
            arrayList.add(kotlin.Unit.INSTANCE);
        }
        ChatWithPractitionerActivity.IntentFactory companion = ChatWithPractitionerActivity.FACTORY;
        ChatWithPractitionerViewModel viewModel = this.activity.getViewModel();
        // Paths are collected in the order the picker returned them. An empty selection still
        // leads to an upload call with an empty list.
        ArrayList<String> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (TypedPath typedPath : (List<TypedPath>) list) {
            arrayList2.add(typedPath.path);
        }
        ChatRoom chatRoom = this.activity.getViewModel().chatRoom;
        // The room id is sent as text, so a room id of 42 is sent as "42" and a null chat room as
        // "null".
        viewModel.uploadSupportChatFile(arrayList2, String.valueOf(chatRoom != null ? Long.valueOf(chatRoom.chatRoomId) : null));
    }
}
