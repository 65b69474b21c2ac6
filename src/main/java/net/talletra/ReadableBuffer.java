/*
 * Byte buffer contract: count the readable bytes, read unsigned bytes, copy into or out of an
 * array, and release.
 */
package net.talletra;

public interface ReadableBuffer {
    int readableBytes();

    void release();

    void writeBytes(byte[] dest, int destOffset, int length);

    void writeByte(byte b);

    int readUnsignedByte();
}
