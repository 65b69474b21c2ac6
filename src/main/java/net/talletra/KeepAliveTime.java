/*
 * Holds a positive keepalive time in nanoseconds in an AtomicLong, so it can be read and replaced
 * across threads. It also holds a fixed description and a shared logger.
 */
package net.talletra;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class KeepAliveTime {

	public static final Logger logger = Logger.getLogger(KeepAliveTime.class.getName());

	public final AtomicLong nanos = new AtomicLong();

	public final String description;

	public KeepAliveTime(long nanos) {
		p1.a_2.t(nanos > 0L, "value must be positive");
		this.description = "keepalive time nanos";
		this.nanos.set(nanos);
	}

	public final class NanosHolder {

		public final long nanos;

		public NanosHolder(long nanos) {
			this.nanos = nanos;
		}
	}
}
