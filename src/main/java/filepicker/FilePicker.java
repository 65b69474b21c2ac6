package filepicker;

import android.content.Context;
import android.net.Uri;

import dev.quatavel.heal.appbase.filepath.utils.HandlePathOzUtils;

import java.util.List;

/**
 * Forwards picked URIs to a HandlePathOzUtils built once from the given context and listener.
 */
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
}
