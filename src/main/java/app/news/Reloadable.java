/*
 * Single-method contract for something that can be told to reload.
 */
package app.news;

public interface Reloadable {
    void reload();
}
