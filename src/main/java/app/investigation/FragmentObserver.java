/*
 * A LiveData observer whose kind chooses between two screens, each pushing a new value into its
 * views. Kind 0 treats owner as an InvestigationDetailBinding and host as an
 * InvestigationDetailFragment, then fills the remark card, detail info, date, disclaimer and
 * lab-result list from an InvestigationDetail. Any other kind treats owner as an
 * InvestigationFragment and host as a ListScreenBinding, submits a list to the fragment's adapter
 * and toggles the empty view. If the owner, host and kind do not match, the casts throw
 * ClassCastException. In both modes a null value is ignored and the views keep their previous
 * state.
 */
package app.investigation;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.DetailInfoBinding;
import app.binding.InvestigationDetailBinding;
import app.binding.ListScreenBinding;
import app.medical.InvestigationDetail;
import dev.quatavel.heal.helper.NavHelper;
import app.ui.text.ResizableText;
import app.ui2.ViewExtensionsKt;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.medicalrecord.model.InvestigationDetailData;
import dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationDetailFragment;
import dev.quatavel.heal.features.medicalrecord.detail.tab.investigation.InvestigationFragment;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FragmentObserver implements Observer {
    public final int kind;
    public final Object owner;
    public final Object host;

    /**
     * owner and host are stored untyped, and onChanged decides what they are from kind when it
     * casts them.
     */
    public FragmentObserver(Object owner, Object host, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.host = host;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                InvestigationDetailBinding investigationDetailBinding = (InvestigationDetailBinding) this.owner;
                InvestigationDetailFragment investigationDetailFragment = (InvestigationDetailFragment) this.host;
                InvestigationDetail investigationDetail = (InvestigationDetail) value;
                Intrinsics.checkNotNullParameter(investigationDetailBinding, "$this_implementObserver");
                Intrinsics.checkNotNullParameter(investigationDetailFragment, "this$0");
                if (investigationDetail != null) {
                    View cardView = investigationDetailBinding.cardRemark;
                    Intrinsics.checkNotNullExpressionValue(cardView, "cardRemark");
                    String serviceRemarks = investigationDetail.getServiceRemarks();
                    int index = 0;
                    // The remark card shows only when the remarks are non-null and non-empty, so
                    // both null and "" hide it.
                    cardView.setVisibility(!(serviceRemarks == null || serviceRemarks.length() == 0) ? View.VISIBLE : View.GONE);
                    TextView textView = investigationDetailBinding.tvRemark;
                    Intrinsics.checkNotNullExpressionValue(textView, "tvRemark");
                    ResizableText.setResizableText(textView, investigationDetail.getServiceRemarks(), 3, true, null);
                    DetailInfoBinding detailInfoBinding = investigationDetailBinding.detailInfo;
                    detailInfoBinding.tvServiceName.setText(investigationDetail.getServiceName());
                    detailInfoBinding.tvSource.setText(investigationDetail.getSource());
                    // The doctor name comes from the fragment's navigation args, not from the
                    // observed value.
                    detailInfoBinding.tvDoctorName.setText(investigationDetailFragment.getArgs().uiData.getDoctorName());
                    detailInfoBinding.tvLabNo.setText(String.valueOf(investigationDetail.getLabNo()));
                    detailInfoBinding.tvResult.setText(investigationDetail.getResult());
                    String orderDate = investigationDetail.getOrderDate();
                    // Throws if orderDate is null, before any date handling starts.
                    Intrinsics.checkNotNullParameter(orderDate, "<this>");
                    Locale locale = Locale.ENGLISH;
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy", locale);
                    // The pattern with the time has two spaces between year and hour, and both
                    // patterns use Locale.ENGLISH, so the a field reads English AM/PM markers.
                    DateTimeFormatter parser = DateTimeFormatter.ofPattern("dd/MM/yyyy  h:mma", locale);
                    Intrinsics.checkNotNullExpressionValue(formatter, "formatter");
                    Intrinsics.checkNotNullExpressionValue(parser, "parser");
                    // The order date is trimmed first, so surrounding whitespace is not part of
                    // the text handed to NavHelper.reformatDate.
                    String date = NavHelper.reformatDate(formatter, parser, StringsKt.trim(orderDate).toString());
                    detailInfoBinding.tvDate.setText(String.valueOf(date));
                    int departmentId = investigationDetailFragment.getArgs().uiData.getDepartmentId();
                    TextView textView2 = investigationDetailBinding.tvDisclaimer;
                    Intrinsics.checkNotNullExpressionValue(textView2, "tvDisclaimer");
                    // The disclaimer is shown only when the department id from the nav args equals
                    // 17, and every other id hides it.
                    if (departmentId == 17) {
                        ViewExtensionsKt.show(textView2);
                    } else {
                        ViewExtensionsKt.hideGone(textView2);
                    }
                    // Rows are built from parallel lists that share an index. Each list must hold
                    // at least as many entries as getTestName, or get(index) throws
                    // IndexOutOfBoundsException.
                    ArrayList<InvestigationDetailData> list = new ArrayList<>();
                    Intrinsics.checkNotNullExpressionValue(investigationDetailFragment.getString(R.string.tv_test_name), "getString(R.string.tv_test_name)");
                    Intrinsics.checkNotNullExpressionValue(investigationDetailFragment.getString(R.string.tv_result), "getString(R.string.tv_result)");
                    Intrinsics.checkNotNullExpressionValue(investigationDetailFragment.getString(R.string.tv_unit), "getString(R.string.tv_unit)");
                    Intrinsics.checkNotNullExpressionValue(investigationDetailFragment.getString(R.string.tv_bio_ref), "getString(R.string.tv_bio_ref)");
                    // The loop element only drives the count. index, set to 0 during the remark
                    // step, picks each entry and advances once per test name.
                    for (Object testNameEntry : investigationDetail.getTestName()) {
                        String testName = investigationDetail.getTestName().get(index);
                        String unit = investigationDetail.getUnit().get(index);
                        String biologicalRefRange = investigationDetail.getBiologicalRefRange().get(index);
                        String result = investigationDetail.getResultList().get(index);
                        String condition = investigationDetail.getConditions().get(index);
                        String comment = investigationDetail.getComment().get(index);
                        String abnormal = investigationDetail.getAbnormal().get(index);
                        String colorCondition = investigationDetail.getColorCondition().get(index);
                        // The result column joins condition and result with a space. For example,
                        // condition "H" and result "12.5" give "H 12.5", and an empty condition
                        // leaves a leading space.
                        InvestigationDetailData data = new InvestigationDetailData(testName, condition + " " + result, unit, biologicalRefRange, comment, abnormal, colorCondition);
                        // add(index, data) appends, because index always equals the list's current
                        // size at this point.
                        list.add(index, data);
                        index++;
                    }
                    ((LabResultAdapter) investigationDetailFragment.getMAdapter()).submitList(list);
                }
                return;
            }
            default: {
                InvestigationFragment investigationFragment = (InvestigationFragment) this.owner;
                ListScreenBinding listScreenBinding = (ListScreenBinding) this.host;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(investigationFragment, "this$0");
                Intrinsics.checkNotNullParameter(listScreenBinding, "$this_implementObserver");
                // A null list skips all updates, so the previous list and empty-view state stay as
                // they were.
                if (list != null) {
                    ((InvestigationItemAdapter) investigationFragment.getAdapter()).submitList(list);
                    // Empty-view visibility follows the submitted list: it is shown for an empty
                    // list and hidden otherwise.
                    TextView textView3 = listScreenBinding.emptyView;
                    if (list.isEmpty()) {
                        Intrinsics.checkNotNullExpressionValue(textView3, "this");
                        ViewExtensionsKt.show(textView3);
                    } else {
                        Intrinsics.checkNotNullExpressionValue(textView3, "");
                        ViewExtensionsKt.hideGone(textView3);
                    }
                }
                return;
            }
        }
    }
}
