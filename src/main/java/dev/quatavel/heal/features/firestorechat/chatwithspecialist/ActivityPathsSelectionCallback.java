/*
 * Handles a multi-file pick for the chat activity. It first logs the absolute path of every picked
 * file, then sends all picked paths, in picker order, to the view model's support-chat upload
 * together with the current room id as text. Cancelling the picker changes nothing.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist;

import app.chat.model.ChatRoom;

import kotlin.collections.CollectionsKt;

import app.core.UnitValue;

import filepicker.PickerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.locator.TypedPath;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityPathsSelectionCallback implements PickerListener.MultiPickListener {
    public final ChatWithSpecialistActivity activity;

    public ActivityPathsSelectionCallback(ChatWithSpecialistActivity chatWithSpecialistActivity) {
        this.activity = chatWithSpecialistActivity;
    }

    @Override
    public final void onFilesPicked(List<TypedPath> listPathOz) {
        Intrinsics.checkNotNullParameter(listPathOz, "listPathOz");
        // The first pass only logs each file's absolute path through Timber; the list is sized
        // from the input, with 10 as the fallback capacity when the input is not a Collection.
        ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(listPathOz, 10));
        Iterator<TypedPath> it = listPathOz.iterator();
        while (it.hasNext()) {
            Timber.d(new File(it.next().path).getAbsolutePath());
            results.add(UnitValue.INSTANCE);
        }
        ChatWithSpecialistActivity activity = this.activity;
        ChatWithSpecialistViewModel viewModel = activity.getViewModel();
        // The second pass copies the raw picker paths, not the absolute ones. An empty pick still
        // calls the upload, with an empty list.
        ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listPathOz, 10));
        Iterator<TypedPath> it2 = listPathOz.iterator();
        while (it2.hasNext()) {
            paths.add(it2.next().path);
        }
        ChatRoom chatRoom = this.activity.getViewModel().chatRoom;
        // As with a single pick, a missing room becomes the text "null", and a room id of 7
        // becomes "7".
        viewModel.uploadSupportChatFile(paths, String.valueOf(chatRoom == null ? null : Long.valueOf(chatRoom.chatRoomId)));
    }

    @Override
    public final void onCancel() {
    }
}
