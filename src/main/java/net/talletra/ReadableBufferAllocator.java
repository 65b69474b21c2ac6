/*
 * Factory contract returning a ReadableBuffer for a requested capacity.
 */
package net.talletra;

public interface ReadableBufferAllocator {
    ReadableBuffer getBuffer(int capacity);
}
