/*
 * Asks an ordered list of image header parsers, one at a time, for an image's orientation or type
 * and returns the first definite answer: anything but -1 for orientation, anything but UNKNOWN for
 * type. Stream input is marked once and reset after each parser, so every parser starts from the
 * same byte. ByteBuffer input gets f3.a_2.c after each parser. The reader-based methods hand each
 * parser to a top-level a_2 or b_2 object. An empty list gives -1 or UNKNOWN, and so does null
 * input where it is checked.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class c {
    /**
     * Reads the orientation of an image with a given parser.
     */
    public interface a_2 {
    }

    /**
     * Reads the type of an image with a given parser.
     */
    public interface b_2 {
    }

    public static int a(List<ImageHeaderParser> list, InputStream inputStream,
            final n2.b_2 arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }

        // InputStream's default reset throws, so a stream without mark support is wrapped in a
        // buffered one backed by arrayPool before it is marked.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Each parser reads from the marked start of the stream.
        inputStream.mark(5 * 1024 * 1024);

        int size = list.size();
        // The mark allows 5 * 1024 * 1024 = 5,242,880 bytes to be read before reset; a parser that
        // reads past that may invalidate it, and the reset can then throw. Example: parsers
        // answering -1 and then 6 give 6, and the second starts at the mark because the first was
        // reset. A parser that throws still gets the reset, then the exception ends the loop.
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            int orientation;
            try {
                orientation = imageHeaderParser.getOrientation(inputStream, arrayPool);
            } finally {
                inputStream.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> list, InputStream inputStream,
            final n2.b_2 arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        // Same wrapping and mark as the orientation method, with UNKNOWN as the answer meaning
        // none was found.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Each parser reads from the marked start of the stream.
        inputStream.mark(5 * 1024 * 1024);

        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = imageHeaderParser.getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> list, ByteBuffer buffer)
            throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(buffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Runs after every parser, including the one whose type is returned, because
                // finally completes before the return does.
                f3.a_2.c(buffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int b(List<ImageHeaderParser> list, a_2 orientationReader)
            throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Inside c the simple name a_2 means the nested interface, so the cast names the
            // package class b_2 in full. A reader of any other class fails with
            // ClassCastException.
            int orientation =
                    ((com.bumptech.glide.load.b_2) orientationReader).a(list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> list, b_2 typeReader)
            throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type =
                    ((com.bumptech.glide.load.a_2) typeReader).a(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
