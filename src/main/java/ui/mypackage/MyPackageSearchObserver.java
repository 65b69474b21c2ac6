/*
 * Observer for the search screen's two streams, chosen by the type code. Type 0 receives the
 * package list: it hides the progress bar and shows either the empty-list text or the recycler
 * view, submitting non-empty lists to the adapter. Any other type receives an error message, hides
 * the progress bar and shows the message in a dialog with an OK label. A null value in either
 * branch leaves every view unchanged, so a visible progress bar stays visible.
 */
package ui.mypackage;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MyPackageSearchBinding;

import app.ui2.ViewExtensionsKt;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;
import dev.quatavel.heal.features.mypackage.search.MyPackageSearchFragment;

import java.util.List;


public final class MyPackageSearchObserver implements Observer {
    public final int type;
    public final MyPackageSearchBinding binding;
    public final MyPackageSearchFragment fragment;

    public MyPackageSearchObserver(MyPackageSearchBinding binding, MyPackageSearchFragment fragment, int type) {
        this.type = type;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MyPackageSearchFragment fragment = this.fragment;
        MyPackageSearchBinding binding = this.binding;
        switch (this.type) {
            case 0:
                List list = (List) obj;
                if (list != null) {
                    ProgressBar progressBar = binding.progressBar;
                    ViewExtensionsKt.hideGone(progressBar);
                    // An empty list is not submitted, so the adapter keeps its previous items
                    // while the recycler view is hidden.
                    if (list.isEmpty()) {
                        TextView emptyList = binding.emptyList;
                        ViewExtensionsKt.show(emptyList);
                        RecyclerView rvMyPackage = binding.rvMyPackage;
                        ViewExtensionsKt.hideGone(rvMyPackage);
                        return;
                    }
                    TextView emptyList = binding.emptyList;
                    ViewExtensionsKt.hideGone(emptyList);
                    RecyclerView rvMyPackage = binding.rvMyPackage;
                    ViewExtensionsKt.show(rvMyPackage);
                    fragment.getMAdapter().submitList(list);
                    return;
                }
                return;
            default:
                String message = (String) obj;
                if (message != null) {
                    ProgressBar progressBar = binding.progressBar;
                    ViewExtensionsKt.hideGone(progressBar);
                    Context context = fragment.requireContext();
                    // The OK label comes from a string resource on each call, following the
                    // current locale.
                    String okLabel = fragment.getString(R.string.lbl_ok);
                    AppExtensionsKt.showErrorMessage(context, message, okLabel);
                    return;
                }
                return;
        }
    }
}
