/*
 * Callback interface whose only method, onDone, takes nothing and returns nothing.
 */
package navigation.ondemand;

public interface ActionCompleteListener {
    void onDone();
}
