/*
 * Finds an image's type by giving one parser a buffered stream opened on the file descriptor that
 * a.a() returns, acting as the c.b_2 reader that c.e calls once for each parser in turn.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class a_2 implements c.b_2 {
    public final n2.b_2 b;
    public final ParcelFileDescriptorRewinder a;

    public a_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, n2.b_2 arrayPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = arrayPool;
    }

    public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream recyclableBufferedInputStream;
        recyclableBufferedInputStream = null;
        try {
            // The FileInputStream shares the descriptor and reads from its current position. The
            // buffered wrapper borrows its buffers from pool b.
            recyclableBufferedInputStream = new RecyclableBufferedInputStream(
                    new FileInputStream(a.a().getFileDescriptor()), b);
            return imageHeaderParser.getType(recyclableBufferedInputStream);
        } finally {
            if (recyclableBufferedInputStream != null) {
                recyclableBufferedInputStream.e();
            }
            // a.a() is called again inside finally. It runs after e() on the stream, and it runs
            // whether the parser returned or threw.
            a.a();
        }
    }
}
