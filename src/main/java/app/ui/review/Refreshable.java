/*
 * One no-argument callback, refresh(), that implementers run when it is called.
 */
package app.ui.review;

public interface Refreshable {
    public void refresh();
}
