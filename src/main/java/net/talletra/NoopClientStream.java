/*
 * Client stream that ignores every call: all setters, start, request, cancel, flush, halfClose and
 * writeMessage do nothing, and isReady always returns false. It keeps no state, so the single
 * shared INSTANCE can be reused anywhere.
 */
package net.talletra;

import io.grpc.Status;
import io.grpc.internal.ClientStreamListener;

import java.io.InputStream;

public class NoopClientStream implements ClientStream {

	public static final NoopClientStream INSTANCE = new NoopClientStream();

	@Override
	public void setEncoding(qn.k_2 encoding) {
	}

	@Override
	public void requestMessages(int numMessages) {
	}

	@Override
	public void flush() {
	}

	@Override
	public boolean isReady() {
		// Reporting not-ready tells callers that checks readiness there is no capacity to write,
		// even though writes would be silently dropped anyway.
		return false;
	}

	@Override
	public void start() {
	}

	@Override
	public void setMaxInboundMessageSize(int messageSize) {
	}

	@Override
	public void setFullStreamDecompression(boolean enabled) {
	}

	@Override
	public void setDecompressorRegistry(qn.q_2 decompressorRegistry) {
	}

	@Override
	public void setCompressor(qn.o_2 compressor) {
	}

	@Override
	public void setAuthority(String authority) {
	}

	@Override
	public void setListener(ClientStreamListener s) {
	}

	@Override
	public void request(int numMessages) {
	}

	@Override
	public void cancel(Status reason) {
	}

	@Override
	public void appendTimeoutInsight(InsightBuilder insight) {
		// This is the only method with a visible effect: it tags timeout diagnostics so that this
		// stream is recognizable in them.
		insight.append("noop");
	}

	@Override
	public void halfClose() {
	}

	@Override
	public void writeMessage(InputStream message) {
	}
}
