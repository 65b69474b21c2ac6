/*
 * Inflates the medical record screen and resolves its header, visit list and status views in the
 * private constructor, which inflate calls with the inflated root. The layout's top element is a
 * LinearLayout, and every other field is found beneath it by ID at construction time. Later
 * changes to tvNoRecord, loadingView or the refresh state therefore act on these exact view
 * instances.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.punhlaing.healapp.R;

/**
 * Binding for fragment_medical_record_main: the patient header, the visit list with its pull to
 * refresh, the no-record text and the loading view.
 */
public final class FragmentMedicalRecordMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageButton ibBackArrow;
    @NonNull
    public final ImageButton ibFilter;
    @NonNull
    public final ImageView ivDoctor;
    @NonNull
    public final TextView tvPatientName;
    @NonNull
    public final TextView tvPatientHrn;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView rvMedicalRecord;
    @NonNull
    public final TextView tvNoRecord;
    @NonNull
    public final ProgressBar loadingView;

    /**
     * Private so that inflate is the only entry point; all lookups happen once here.
     */
    private FragmentMedicalRecordMainBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ibBackArrow = rootView.findViewById(R.id.ib_back_arrow);
        this.ibFilter = rootView.findViewById(R.id.ib_filter);
        this.ivDoctor = rootView.findViewById(R.id.iv_doctor);
        this.tvPatientName = rootView.findViewById(R.id.tv_patient_name);
        this.tvPatientHrn = rootView.findViewById(R.id.tv_patient_hrn);
        // The refresh container and the list inside it are both looked up from rootView, since
        // findViewById searches the whole subtree and not only direct children.
        this.swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        this.rvMedicalRecord = rootView.findViewById(R.id.rv_medical_record);
        this.tvNoRecord = rootView.findViewById(R.id.tv_no_record);
        this.loadingView = rootView.findViewById(R.id.loading_view);
    }

    @NonNull
    public static FragmentMedicalRecordMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent, so the root carries no container LayoutParams until the
        // caller adds it; the cast throws ClassCastException if the layout's top element is not a
        // LinearLayout.
        return new FragmentMedicalRecordMainBinding(
                (LinearLayout) inflater.inflate(R.layout.fragment_medical_record_main, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
