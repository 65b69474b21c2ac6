/*
 * Gets an image's orientation value from one parser, reading through a buffered stream opened on
 * the descriptor that a.a() returns; c.b calls it once per parser until one answers with something
 * other than -1.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class b_2 implements c.a_2 {
    public final n2.b_2 b;
    public final ParcelFileDescriptorRewinder a;

    public b_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, n2.b_2 arrayPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = arrayPool;
    }

    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream recyclableBufferedInputStream;
        recyclableBufferedInputStream = null;
        try {
            recyclableBufferedInputStream = new RecyclableBufferedInputStream(
                    new FileInputStream(a.a().getFileDescriptor()), b);
            // The parser is also handed pool b, the same pool the buffered stream draws its
            // buffers from.
            return imageHeaderParser.getOrientation(recyclableBufferedInputStream, b);
        } finally {
            if (recyclableBufferedInputStream != null) {
                recyclableBufferedInputStream.e();
            }
            // Runs last, after e(), whether the parser returned a value or threw.
            a.a();
        }
    }
}
