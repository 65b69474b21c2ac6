/*
 * Lets a screen pick image files and hands the results to a PickerListener through
 * HandlePathOzUtils. pickImage launches the system content chooser and routes the chosen URI to
 * handleUri. Callers may also feed URIs from their own launchers into handleUri or handleUris.
 */
package filepicker;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;

import dev.quatavel.heal.appbase.filepath.utils.HandlePathOzUtils;

import java.util.List;

public final class FilePicker {

    public final HandlePathOzUtils handler;

    public FilePicker(Context context, PickerListener listener) {
        handler = new HandlePathOzUtils(context, listener);
    }

    public final void handleUris(List<? extends Uri> uris) {
        handler.processUris(uris);
    }

    public final void handleUri(Uri uri) {
        handler.processUri(uri);
    }

    /** Opens the gallery; the picked image goes through handleUri to the listener. */
    public final void pickImage() {
        // A fragment's context may be a wrapper around its activity (Hilt's is): the registry is the activity's.
        Context context = handler.context;
        // If the chain reaches a non-wrapper that is not a ComponentActivity, the cast below
        // throws ClassCastException.
        while (!(context instanceof ComponentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ActivityResultRegistry registry = ((ComponentActivity) context).getActivityResultRegistry();
        // A one-element array lets the callback reach the launcher that register returns, since a
        // lambda can capture only effectively final locals.
        ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = registry.register("filepicker.pickImage", new ActivityResultContracts.GetContent(), uri -> {
            // Unregistering on the first result makes each launch one-shot and releases the fixed
            // key for the next call. A cancelled pick gives null and is dropped.
            launcher[0].unregister();
            if (uri != null) handleUri(uri);
        });
        launcher[0].launch("image/*");
    }
}
