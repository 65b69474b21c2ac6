/*
 * Abstract base holding five views of the investigation detail: a subclass passes them to the
 * protected constructor, which stores them as given. getRoot, required by ViewBinding, is not
 * implemented here, so each concrete subclass must supply it.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * What the investigation detail's result renderer (app.investigation.FragmentObserver) reads: the
 * remark card and text, the disclaimer and the order block.
 */
public abstract class InvestigationDetailBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final View cardRemark;
    @NonNull public final TextView tvRemark;
    @NonNull public final TextView tvDisclaimer;
    /**
     * A nested binding rather than a view; its own fields give access to the order block.
     */
    @NonNull public final DetailInfoBinding detailInfo;
    @NonNull public final ProgressBar progressBar;

    /**
     * Protected, so only subclasses and code in app.binding can call it.
     */
    protected InvestigationDetailBinding(@NonNull View cardRemark, @NonNull TextView tvRemark,
            @NonNull TextView tvDisclaimer, @NonNull DetailInfoBinding detailInfo,
            @NonNull ProgressBar progressBar) {
        this.cardRemark = cardRemark;
        this.tvRemark = tvRemark;
        this.tvDisclaimer = tvDisclaimer;
        this.detailInfo = detailInfo;
        this.progressBar = progressBar;
    }
}
