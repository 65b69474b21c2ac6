/*
 * Holds three CompletionCallback instances from qn.v_2.C() and a notifier. complete(true) fires
 * activeListener, and complete(false) fires idleListener.
 */
package net.talletra;

public final class ListenerSet {

	public final CompletionCallback readyListener = qn.v_2.C();

	public final CompletionCallback activeListener = qn.v_2.C();

	public final CompletionCallback idleListener = qn.v_2.C();

	public final ListenerNotifier notifyListener;

	public ListenerSet(ListenerNotifier notifyListener) {
		this.notifyListener = notifyListener;
	}

	public void complete(boolean delayedTransport) {
		if (delayedTransport) {
			activeListener.onComplete();
		} else {
			idleListener.onComplete();
		}
	}
}
