/*
 * Callback for three states of a result, loading, success and error, each handed a value of type
 * T.
 */
package app.ui.common;

public interface ResultListener<T extends Object> {

    void onLoading(T t);

    void onSuccess(T t);

    void onError(T t);
}
