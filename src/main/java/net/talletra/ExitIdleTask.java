/*
 * Runnable that, each time it runs, calls C0 with true on the held ManagedChannelImpl.
 */
package net.talletra;

import io.grpc.internal.ManagedChannelImpl;

public final class ExitIdleTask implements Runnable {

	public final ManagedChannelImpl channel;

	public ExitIdleTask(ManagedChannelImpl channel) {
		this.channel = channel;
	}

	@Override
	public void run() {
		channel.C0(true);
	}
}
