/*
 * Base class for input buffers. close and mark do nothing and reset always throws. markSupported
 * is true only for Buffers.MarkableBuffer instances.
 */
package net.talletra;

public abstract class AbstractReadableBuffer implements InputBuffer {

	@Override
	public void close() {
	}

	@Override
	public void mark() {
	}

	@Override
	public void reset() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean markSupported() {
		return this instanceof Buffers.MarkableBuffer;
	}

	public final void checkReadable(int length) {
		// For example, with 3 bytes left, a request for 4 throws.
		if (readableBytes() < length) {
			throw new IndexOutOfBoundsException();
		}
	}
}
