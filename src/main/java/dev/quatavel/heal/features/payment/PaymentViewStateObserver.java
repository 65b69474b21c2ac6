/*
 * Turns each payment view state delivered to it into a change on the payment activity's screen. A
 * Url state is loaded into the activity's web view. A Message state is shown as a Snackbar on that
 * web view, with an OK action that dismisses it. Any other state, including null, matches neither
 * branch and is ignored.
 */
package dev.quatavel.heal.features.payment;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.punhlaing.healapp.R;

import app.result2.PaymentViewState;

import app.ui2.ViewExtensionsKt;

public final class PaymentViewStateObserver implements Observer {
    public final PaymentWebViewActivity activity;

    @Override
    public final void onChanged(Object obj) {
        PaymentWebViewActivity activity = this.activity;
        PaymentViewState paymentViewState = (PaymentViewState) obj;
        if (paymentViewState instanceof PaymentViewState.Url) {
            activity.getBinding().webView.loadUrl((String) ((PaymentViewState.Url) paymentViewState).url);
        } else if (paymentViewState instanceof PaymentViewState.Message) {
            // Duration 0 is Snackbar.LENGTH_LONG.
            Snackbar snackBar = Snackbar.make(activity.getBinding().webView, ((PaymentViewState.Message) paymentViewState).message, 0);
            String string = activity.getString(R.string.lbl_ok);
            ViewExtensionsKt.setAction(snackBar, string, null, new SnackbarDismissAction(snackBar));
            snackBar.show();
        }
    }

    public PaymentViewStateObserver(PaymentWebViewActivity paymentWebViewActivity) {
        this.activity = paymentWebViewActivity;
    }
}
