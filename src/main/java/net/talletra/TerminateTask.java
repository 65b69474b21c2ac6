/*
 * Runnable that sets the channel's d0 flag and calls ManagedChannelImpl.A0. It skips both steps if
 * d0 is already true.
 */
package net.talletra;

import io.grpc.internal.ManagedChannelImpl;

public final class TerminateTask implements Runnable {

	public final ManagedChannelImpl channel;

	public TerminateTask(ManagedChannelImpl channel) {
		this.channel = channel;
	}

	@Override
	public void run() {
		if (channel.d0) {
			return;
		}
		// The flag is set before the call, so a re-run, even from inside A0, returns early.
		channel.d0 = true;
		ManagedChannelImpl.A0(channel);
	}
}
