/*
 * Lazily creates and hands out two single-thread executors: a scheduler for timed work and a queue
 * that runs posted tasks one at a time in submission order. Both accessors are synchronized on the
 * instance, so at most one executor of each kind is ever created per instance.
 */
package app.pusher4;

import util.ObjectUtils;
import channel.ChannelManager;
import connection.PusherConnection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class PusherExecutors {
    public static final Object LOCK = new Object();

    public ScheduledExecutorService timerExecutor;
    public ChannelManager connection;
    public ExecutorService eventExecutor;
    public PusherConnection eventBus;

    public final synchronized ScheduledExecutorService getTimerExecutor() {
        if (timerExecutor == null) {
            timerExecutor = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory("timers"));
        }
        return timerExecutor;
    }

    public final synchronized void postToEventQueue(final Runnable command) {
        if (eventExecutor == null) {
            eventExecutor = Executors.newSingleThreadExecutor(new DaemonThreadFactory("eventQueue"));
        }
        eventExecutor.execute(new androidx.activity.c(command, 22));
    }

    /**
     * Makes daemon threads, which do not keep the JVM running, each named from a fixed client
     * prefix plus threadName, such as timers or eventQueue.
     */
    public static final class DaemonThreadFactory implements ThreadFactory {
        public final String threadName;

        public DaemonThreadFactory(String threadName) {
            this.threadName = threadName;
        }

        @Override
        public final Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            thread.setDaemon(true);
            thread.setName(ObjectUtils.newBuilder("pusher-java-client ").append(threadName).toString());
            return thread;
        }
    }
}
