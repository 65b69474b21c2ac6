/*
 * Carries pixel width and height, a Bitmap.CompressFormat with a quality value, a file name, a
 * directory and an ImageSource in public mutable fields. The constructor stores them without any
 * check.
 */
package app.image;

import android.graphics.Bitmap;

public final class ImageOptions {
    public int width;
    public int height;
    public Bitmap.CompressFormat format;
    public int quality;
    public String fileName;
    public String directory;
    public ImageSource source;

    public ImageOptions(int width, int height, Bitmap.CompressFormat format, int quality, String fileName, String directory, ImageSource source) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.quality = quality;
        this.fileName = fileName;
        this.directory = directory;
        this.source = source;
    }
}
