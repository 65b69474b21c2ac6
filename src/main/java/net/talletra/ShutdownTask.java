/*
 * Runnable that logs "Entering SHUTDOWN state" at INFO level through channel.k0, then passes
 * ConnectivityState.SHUTDOWN to channel.O, in that order.
 */
package net.talletra;

import io.grpc.ChannelLogger;
import io.grpc.ConnectivityState;
import io.grpc.internal.ManagedChannelImpl;

public final class ShutdownTask implements Runnable {

	public final ManagedChannelImpl channel;

	public ShutdownTask(ManagedChannelImpl channel) {
		this.channel = channel;
	}

	@Override
	public void run() {
		channel.k0.a(ChannelLogger.ChannelLogLevel.INFO, "Entering SHUTDOWN state");
		channel.O.a(ConnectivityState.SHUTDOWN);
	}
}
