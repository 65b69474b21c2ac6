/*
 * Handles clicks on the chat fragment's bottom sheets. Actions 0, 1 and 2 request permissions
 * through the fragment's galleryLauncher, for the camera, the gallery and a general file, each
 * with its own fragment callback, and then dismiss the sheet. Any other action, which the
 * two-argument constructor always sets as 3, dismisses the sheet and then navigates to the
 * subscription screen for the fragment's selected room. The action is fixed per instance, so each
 * sheet button needs its own listener.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist;

import android.view.View;

import app.mellaza.ChatWithSpecialistToSubscriptionAction;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom;

import android.app.Dialog;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class FragmentSheetClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 camera, 1 gallery, 2 file, and anything else
     * dismiss-and-navigate.
     */
    public final int action;
    public final BottomSheetDialog bottomSheetDialog;
    public final ChatWithSpecialistFragment fragment;

    /**
     * The action is taken as given, so any value above 2 behaves like 3.
     */
    public FragmentSheetClickListener(ChatWithSpecialistFragment chatWithSpecialistFragment, BottomSheetDialog bottomSheetDialog, int i) {
        this.action = i;
        this.fragment = chatWithSpecialistFragment;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    /**
     * Takes the dialog first and always sets action 3, so this form only builds the
     * dismiss-and-navigate listener.
     */
    public FragmentSheetClickListener(BottomSheetDialog bottomSheetDialog, ChatWithSpecialistFragment chatWithSpecialistFragment) {
        this.action = 3;
        this.bottomSheetDialog = bottomSheetDialog;
        this.fragment = chatWithSpecialistFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ChatWithSpecialistFragment fragment = this.fragment;
                Dialog bottomSheetDialog = this.bottomSheetDialog;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                Timber.Forest logger2 = Timber.Forest;
                // Camera and gallery taps log under the handle_image tag; the file branch below
                // logs nothing.
                logger2.tag("handle_image");
                logger2.d("Opening camera:action");
                fragment.galleryLauncher.requestPermissions(fragment.getPermissions(), fragment.onCameraPermission);
                // The sheet closes after the permission request is issued, whatever the outcome.
                bottomSheetDialog.dismiss();
                return;
            }
            case 1: {
                ChatWithSpecialistFragment fragment = this.fragment;
                Dialog bottomSheetDialog = this.bottomSheetDialog;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                Timber.Forest logger2 = Timber.Forest;
                logger2.tag("handle_image");
                logger2.d("Opening gallery:action");
                fragment.galleryLauncher.requestPermissions(fragment.getPermissions(), fragment.onGalleryPermission);
                bottomSheetDialog.dismiss();
                return;
            }
            case 2: {
                ChatWithSpecialistFragment fragment = this.fragment;
                BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                // Same permission set as the other two branches, but the result goes to
                // onFilePermission.
                fragment.galleryLauncher.requestPermissions(fragment.getPermissions(), fragment.onFilePermission);
                bottomSheetDialog.dismiss();
                return;
            }
            default: {
                Dialog bottomSheetDialog = this.bottomSheetDialog;
                ChatWithSpecialistFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Dismissal runs before the room check, so the sheet closes even when nothing is
                // selected.
                bottomSheetDialog.dismiss();
                MidWideChatRoom midWideChatRoom = fragment.selectedRoom;
                // With selectedRoom null the tap only closes the sheet; otherwise the selected
                // room is passed to the navigation action that leads to the subscription screen.
                if (midWideChatRoom != null) {
                    NavHostFragment.findNavController(fragment).navigate(new ChatWithSpecialistToSubscriptionAction(midWideChatRoom));
                    return;
                }
                return;
            }
        }
    }
}
