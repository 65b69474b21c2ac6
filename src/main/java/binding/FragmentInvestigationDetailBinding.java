/*
 * Collects the investigation detail screen's views and passes part of them up to
 * InvestigationDetailBinding, so code written against that base can fill the remark card, the
 * disclaimer, the loading bar and the order rows. The subclass also keeps the views only this
 * screen has: download, back, the result list and the title. The nested card arrives whole as
 * layoutInvestigation, and six of its rows are repackaged for the base.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DetailInfoBinding;
import app.binding.InvestigationDetailBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of fragment_investigation_detail. The order block the result renderer fills is the card's
 * rows: title (service), type (source), referred by (doctor), lab no, sub department (result) and
 * order date.
 */
public final class FragmentInvestigationDetailBinding extends InvestigationDetailBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final MaterialButton btnDownload;
    @NonNull public final ImageButton ibBackArrow;
    @NonNull public final LayoutInvestigationBinding layoutInvestigation;
    @NonNull public final ProgressBar pbLoading;
    @NonNull public final RecyclerView rvTestResult;
    @NonNull public final TextView tvTitle;

    public FragmentInvestigationDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnDownload, @NonNull MaterialCardView cardRemark,
            @NonNull ImageButton ibBackArrow, @NonNull LayoutInvestigationBinding layoutInvestigation,
            @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvTestResult,
            @NonNull TextView tvDisclaimer, @NonNull TextView tvRemark, @NonNull TextView tvTitle) {
        // Java needs the super call first, so the DetailInfoBinding is built inline from six of
        // layoutInvestigation's rows. The card's name, HRN and age-gender views are not part of
        // it, and cardRemark, tvRemark and tvDisclaimer reach only the base.
        super(cardRemark, tvRemark, tvDisclaimer, new DetailInfoBinding(layoutInvestigation.tvTitle,
                layoutInvestigation.tvType, layoutInvestigation.tvReferredBy, layoutInvestigation.tvLabNo,
                layoutInvestigation.tvSubDepartment, layoutInvestigation.tvOrderDateTime), pbLoading);
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.ibBackArrow = ibBackArrow;
        this.layoutInvestigation = layoutInvestigation;
        // pbLoading is handed to the base and also stored here, so both names point to the same
        // progress bar.
        this.pbLoading = pbLoading;
        this.rvTestResult = rvTestResult;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
