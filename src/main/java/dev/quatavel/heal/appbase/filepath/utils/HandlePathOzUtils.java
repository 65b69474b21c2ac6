package dev.quatavel.heal.appbase.filepath.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.locator.TypedPath;

import filepicker.PickerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns picked URIs into local file paths: a file URI keeps its path, any other URI is copied into
 * the cache directory first. Results go to the listener the picker was built with.
 */
public final class HandlePathOzUtils {

    public final Context context;
    public final PickerListener listener;

    public HandlePathOzUtils(Context context, PickerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * An empty list counts as a cancelled pick.
     */
    public final void processUris(List<? extends Uri> uris) {
        PickerListener.MultiPickListener multi = (PickerListener.MultiPickListener) listener;
        if (uris.isEmpty()) {
            multi.onCancel();
            return;
        }
        List<TypedPath> paths = new ArrayList<>(uris.size());
        for (Uri uri : uris) {
            paths.add(toTypedPath(uri));
        }
        multi.onFilesPicked(paths);
    }

    public final void processUri(Uri uri) {
        ((PickerListener.SinglePickListener) listener).onFilePicked(toTypedPath(uri));
    }

    private TypedPath toTypedPath(Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String type = resolver.getType(uri);
        if ("file".equals(uri.getScheme())) {
            return new TypedPath(type, uri.getPath());
        }
        String name = uri.getLastPathSegment();
        File destination = new File(context.getCacheDir(), name == null ? "picked_" + System.currentTimeMillis() : new File(name).getName());
        FileUtils.INSTANCE.copyUriToFile(resolver, destination, uri, null);
        return new TypedPath(type, destination.getAbsolutePath());
    }
}
