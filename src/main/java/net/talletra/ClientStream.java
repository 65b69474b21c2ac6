/*
 * Client-side stream contract built on Stream. It adds setup calls for the inbound size limit,
 * decompression, compressor, authority and listener, plus start, message requests, timeout
 * diagnostics and cancellation with a Status.
 */
package net.talletra;

import io.grpc.Status;
import io.grpc.internal.ClientStreamListener;

public interface ClientStream extends Stream {

	public abstract void start();

	public abstract void setMaxInboundMessageSize(int messageSize);

	public abstract void setFullStreamDecompression(boolean enabled);

	public abstract void setDecompressorRegistry(qn.q_2 decompressorRegistry);

	public abstract void setCompressor(qn.o_2 compressor);

	public abstract void setAuthority(java.lang.String authority);

	public abstract void setListener(ClientStreamListener s);

	public abstract void request(int numMessages);

	public abstract void appendTimeoutInsight(InsightBuilder insight);

	public abstract void cancel(Status reason);
}
