/*
 * Contract with a single no-argument onComplete hook for implementers.
 */
package net.talletra;

public interface CompletionCallback {
    public void onComplete();
}
