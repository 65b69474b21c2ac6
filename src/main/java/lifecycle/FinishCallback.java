/*
 * A callback with one no-argument method, onFinish, returning nothing.
 */
package lifecycle;

public interface FinishCallback {
    void onFinish();
}
