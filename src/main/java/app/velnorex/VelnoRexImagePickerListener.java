/*
 * Receives files chosen in a multi-file picker for the chat screen, logs each file's absolute
 * path, and asks the activity's ChattingViewModel to upload the paths to the chat id held in the
 * extra. Cancelling does nothing.
 */
package app.velnorex;

import app.core.UnitValue;
import app.locator.TypedPath;

import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexActivity;
import dev.quatavel.heal.features.firestorechat.velnorex.VelnoRexExtra;
import dev.quatavel.heal.features.firestorechat.lifecycleaware.ChattingViewModel;

import kotlin.collections.CollectionsKt;

import filepicker.PickerListener;

import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VelnoRexImagePickerListener implements PickerListener.MultiPickListener {
    public final VelnoRexActivity activity;
    public final VelnoRexExtra extra;

    @Override
    public final void onCancel() {
    }

    /**
     * listPathOz must be non-null and hold TypedPath items; the check throws for null and a cast
     * fails for any other element type.
     */
    @Override
    public final void onFilesPicked(List listPathOz) {
        Intrinsics.checkNotNullParameter(listPathOz, "listPathOz");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listPathOz, 10));
        for (TypedPath typedPath : (List<TypedPath>) listPathOz) {
            // Only the absolute form is logged; the upload below uses the path exactly as the
            // picker gave it.
            Timber.i(new File(typedPath.path).getAbsolutePath());
            arrayList.add(UnitValue.INSTANCE);
        }
        VelnoRexActivity velnoRexActivity = this.activity;
        VelnoRexActivity.IntentFactory companion = VelnoRexActivity.Companion;
        ChattingViewModel viewModel2 = velnoRexActivity.getViewModel();
        // Paths are collected in the picker's order, so uploadChatFile receives them in the order
        // they were picked.
        ArrayList<String> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listPathOz, 10));
        Iterator it = listPathOz.iterator();
        while (it.hasNext()) {
            arrayList2.add(((TypedPath) it.next()).path);
        }
        // The chat id is read from the extra at upload time, so every file in one pick goes to the
        // same chat.
        viewModel2.uploadChatFile(arrayList2, this.extra.getChatId());
    }

    public VelnoRexImagePickerListener(VelnoRexActivity velnoRexActivity, VelnoRexExtra velnoRexExtra) {
        this.activity = velnoRexActivity;
        this.extra = velnoRexExtra;
    }
}
