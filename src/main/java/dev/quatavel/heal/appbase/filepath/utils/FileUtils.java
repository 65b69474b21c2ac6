/*
 * Copies a content URI's bytes into a local file and reports progress through Timber. An optional
 * coroutine Job is checked before every chunk is written, so a cancelled job aborts the copy. On
 * any Exception the destination is deleted and the exception rethrown. getSubFolders separately
 * extracts the folder path that follows a "Download" segment.
 */
package dev.quatavel.heal.appbase.filepath.utils;

import android.content.ContentResolver;
import android.net.Uri;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;


import kotlin.io.FilesKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import timber.log.Timber;

public final class FileUtils {
    public static final FileUtils INSTANCE = new FileUtils();

    public final void copyUriToFile(ContentResolver resolver, File destinationFile, Uri uri, Job parentJob) {
        try {
            Intrinsics.checkNotNullParameter(uri, "uri");
            try {
                // If the resolver returns a null stream, nothing is copied, yet the method still
                // reaches the final success log.
                InputStream input = resolver.openInputStream(uri);
                if (input != null) {
                    try {
                        FileUtils fileUtils = INSTANCE;
                        // available() is only an estimate of the readable bytes, logged for
                        // information.
                        Timber.i(String.valueOf(input.available()));
                        FileOutputStream output = new FileOutputStream(destinationFile);
                        try {
                            // ensureActive throws CancellationException when the job is cancelled;
                            // that is an Exception, so the outer handler also deletes the file.
                            if (parentJob != null) {
                                JobKt.ensureActive(parentJob);
                            }
                            byte[] buffer = new byte[1024];
                            // The first read happens before the loop, so an empty source writes
                            // nothing and leaves an empty destination file.
                            int read = input.read(buffer);
                            Timber.i("Copying " + destinationFile.getName());
                            while (read != -1) {
                                if (parentJob != null) {
                                    JobKt.ensureActive(parentJob);
                                }
                                output.write(buffer, 0, read);
                                read = input.read(buffer);
                            }
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                // closeFinally closes the stream and attaches any close failure to
                                // th as suppressed, so the original error is the one rethrown.
                                CloseableKt.closeFinally(
                                        output,
                                        th);
                                throw th2;
                            }
                        }
                        CloseableKt.closeFinally(
                                output,
                                null);
                    } catch (Throwable th3) {
                        try {
                            throw th3;
                        } catch (Throwable th4) {
                            CloseableKt.closeFinally(
                                    input,
                                    th3);
                            throw th4;
                        }
                    }
                    CloseableKt.closeFinally(
                            input,
                            null);
                }
            } catch (Exception e) {
                // remove the partially copied file before rethrowing
                // Deletion runs only for Exceptions; Errors pass through without it.
                FilesKt.deleteRecursively(destinationFile);
                StringBuilder sb = new StringBuilder();
                sb.append("Task canceled with exception ");
                sb.append(e.getMessage());
                sb.append(" and file ");
                sb.append(destinationFile.getName());
                sb.append(" deleted");
                Timber.e(sb.toString());
                throw e;
            }
            Timber.i("File and Path copied - " + destinationFile.getName());
        } catch (Throwable undeclared) {
            // Rethrows the caught throwable unchanged, without wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    public static String getSubFolders(String path) {
        // Only the %2F, %20 and %3A escapes are decoded before splitting on slashes.
        List<String> folders = StringsKt.split(path.replace("%2F", "/").replace("%20", " ").replace("%3A", ":"), new String[]{"/"}, false, 0);
        int index = folders.indexOf("Download");
        // Example: "x/Download/A/B/file.txt" splits to [x, Download, A, B, file.txt], giving index
        // 1 and last index 4, so subList(2, 4) is [A, B] and the result is "A/B/". The blank check
        // is on a constant, so only a missing Download segment returns "". When Download is the
        // last or second-to-last segment, the range is empty and the result is also "".
        return !(!StringsKt.isBlank("Download")) | (index == -1) ? "" : CollectionsKt.joinToString(folders.subList(index + 1, Math.max(index + 1, CollectionsKt.getLastIndex(folders))), "", "", "", -1, "...", folder -> folder + "/");
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(...), although the
        // method never returns normally.
        throw (T) thrown;
    }
}
