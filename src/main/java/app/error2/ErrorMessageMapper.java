package app.error2;

import android.content.Context;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.network.exception.NetworkException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import org.json.JSONObject;

/**
 * Turns a failure into a user-facing message, preferring the server's own message text when an
 * HTTP error body carries one.
 */
public final class ErrorMessageMapper implements ErrorMapper {

    public final Context context;

    public ErrorMessageMapper(Context context) {
        this.context = context;
    }

    @Override
    public final Object map(Object input) {
        // The input must be a Throwable; any other type fails this cast with ClassCastException.
        return toMessage((Throwable) input);
    }

    /**
     * Checks run in order and the first match wins. Anything unmatched, including a
     * NetworkException with an unlisted code, yields the generic error string.
     */
    public final String toMessage(Throwable item) {
        Intrinsics.checkNotNullParameter(item, "item");
        String result;
        // Unresolved hosts and refused connections both read as no internet.
        if (item instanceof UnknownHostException) {
            String string = context.getString(R.string.error_no_internet);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.error_no_internet)");
            return string;
        }
        if (item instanceof SocketTimeoutException) {
            return context.getString(R.string.error_socket_timeout);
        }
        if (item instanceof ConnectException) {
            String string = context.getString(R.string.error_no_internet);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.error_no_internet)");
            return string;
        }
        if (item instanceof NetworkException) {
            // For 400, 401, 403, 404, 406 and 408, a JSON body's "message" value is shown. A body
            // that isn't JSON or has no "message" key is shown as it is. A null body gets the
            // fallback string.
            switch (((NetworkException) item).errorCode) {
                case 400: {
                    String errorBody = ((NetworkException) item).errorBody;
                    if (errorBody != null) {
                        result = extractMessage(errorBody);
                        if (result != null) {
                            return result;
                        }
                    }
                    return context.getString(R.string.error_generic);
                }
                case 401: {
                    String errorBody = ((NetworkException) item).errorBody;
                    if (errorBody != null) {
                        result = extractMessage(errorBody);
                        if (result != null) {
                            return result;
                        }
                    }
                    return context.getString(R.string.error_generic);
                }
                case 403: {
                    String errorBody = ((NetworkException) item).errorBody;
                    if (errorBody != null) {
                        result = extractMessage(errorBody);
                        if (result != null) {
                            return result;
                        }
                    }
                    return context.getString(R.string.error_generic);
                }
                case 404: {
                    String errorBody = ((NetworkException) item).errorBody;
                    if (errorBody != null) {
                        result = extractMessage(errorBody);
                        if (result != null) {
                            return result;
                        }
                    }
                    // Only 404 falls back to its own string when the body is null; the other codes
                    // use the generic one.
                    return context.getString(R.string.error_server_404);
                }
                case 406: {
                    String errorBody = ((NetworkException) item).errorBody;
                    if (errorBody != null) {
                        result = extractMessage(errorBody);
                        if (result != null) {
                            return result;
                        }
                    }
                    return context.getString(R.string.error_generic);
                }
                case 408: {
                    String errorBody = ((NetworkException) item).errorBody;
                    if (errorBody != null) {
                        result = extractMessage(errorBody);
                        if (result != null) {
                            return result;
                        }
                    }
                    return context.getString(R.string.error_generic);
                }
                // 422 joins "message" and "data" with a space and a newline, so
                // {"message":"Invalid","data":"phone"} becomes "Invalid \nphone". If either key is
                // missing or the body isn't JSON, the generic string is used instead of the raw
                // body.
                case 422: {
                    String errorString = ((NetworkException) item).errorBody;
                    if (errorString != null) {
                        String message;
                        // The full body goes to the debug log.
                        Timber.d("error body in string : " + errorString);
                        try {
                            JSONObject jObjError = new JSONObject(errorString);
                            String msg = jObjError.getString("message");
                            message = msg + " \n" + jObjError.getString("data");
                        } catch (Exception e) {
                            Timber.e(e);
                            message = context.getString(R.string.error_generic);
                            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.error_generic)");
                        }
                        if (message != null) return message;
                    }
                    return context.getString(R.string.error_generic);
                }
                case 500: {
                    // 500 ignores any body.
                    return context.getString(R.string.error_server_500);
                }
                default:
                    return context.getString(R.string.error_generic);
            }
        }
        String string = context.getString(R.string.error_generic);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.error_generic)");
        return string;
    }

    /**
     * Returns the body's "message" value. On a parse failure or a missing key it logs the error
     * and returns the whole body unchanged, so the result is never null.
     */
    public final String extractMessage(String error) {
        Timber.d("error body in string : " + error);
        try {
            JSONObject errorObj = new JSONObject(error);
            String msg = errorObj.getString("message");
            Intrinsics.checkNotNullExpressionValue(msg, "{\n      val errorBodyJso…etString(\"message\")\n    }");
            return msg;
        } catch (Exception e) {
            Timber.e(e);
            return error;
        }
    }

}
