/*
 * Copies one bundled asset into a file under the app's files directory while hashing the same
 * bytes, and yields the file's absolute path only when the Base64 form of the digest equals the
 * expected hash. The constructor runs this copy once and stores the outcome in extractedPath, with
 * any exception turned into null, so callers check that field for null instead of catching
 * anything. The static block calls the decoder on three constant strings and keeps none of the
 * results.
 */
package app.device.security;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import strings.StringDecoder;

public final class AssetVerifier {
    public final String extractedPath;

    static {
        StringDecoder.decode(StringDecoder.unpack("2A79CC015D8C"));
        StringDecoder.decode(StringDecoder.unpack("2A7BC2"));
        StringDecoder.decode(StringDecoder.unpack("3779D03B75DC63738DAE0420DD115840BF818C7D30F42F3D52C78F488D2BB1672D6997104A8E53369F842675"));
    }

    public AssetVerifier(Context context, String directory, String expectedHash) {
        String result;
        try {
            result = this.extractVerifiedAsset(context, directory, expectedHash);
        } catch (Exception ignored) {
            result = null;
        }
        this.extractedPath = result;
    }

    // Copies the asset into the files dir; returns its path only if the digest matches.
    public final String extractVerifiedAsset(Context context, String directory, String expectedHash) {
        // The directory argument names the destination file itself, relative to getFilesDir(). The
        // asset that gets opened below is fixed and does not depend on this argument.
        File asset = new File(context.getFilesDir(), directory);

        // A file already at the destination must be removed first. If it exists and cannot be
        // deleted, the method returns null rather than writing over it.
        if (asset.exists() && !asset.delete()) {
            return null;
        }

        try {
            InputStream assetInputStream = context.getAssets().open(StringDecoder.decode(StringDecoder.unpack("2A79CC015D8C")));
            String result;
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(asset);

                try {
                    MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(StringDecoder.unpack("0D50E15F0ADA00")));
                    byte[] buffer = new byte[8192];

                    int bytesRead;
                    // Copying and hashing share one pass over the buffer, so the digest covers
                    // exactly the bytes written. A read result of zero or less ends the loop.
                    while ((bytesRead = assetInputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, bytesRead);
                        messageDigest.update(buffer, 0, bytesRead);
                    }

                    byte[] digest = messageDigest.digest();
                    String computedHash = Base64.encodeToString(digest, Base64.NO_WRAP);

                    // On a mismatch the copied file stays on disk, but its path is not returned. A
                    // null expectedHash throws a NullPointerException here, which passes through
                    // both close blocks and ends as null in the outermost catch.
                    if (!expectedHash.equals(computedHash)) {
                        result = null;
                    } else {
                        fileOutputStream.flush();
                        result = asset.getAbsolutePath();
                    }
                } catch (Throwable t2) {
                    try {
                        fileOutputStream.close();
                    } catch (Throwable t1) {
                        t2.addSuppressed(t1);
                    }

                    throw t2;
                }
                fileOutputStream.close();
            } catch (Throwable t2) {
                try {
                    assetInputStream.close();
                } catch (Throwable t1) {
                    t2.addSuppressed(t1);
                }

                throw t2;
            }
            assetInputStream.close();
            return result;
        } catch (Exception e) {
            return null;
        }
    }
}
