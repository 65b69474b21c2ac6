/*
 * Inflates the chat screen and resolves its header, message list, empty and loading indicators,
 * closed notice and input row in the private constructor. Callers get the views through public
 * final fields. getRoot is narrowed to LinearLayout, so the root needs no cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.punhlaing.healapp.R;

/**
 * Binds activity_velno_rex, the appointment chat screen.
 */
public final class VelnoRexBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final TextView tvDoctorName;
    @NonNull
    public final RecyclerView rvChatting;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final CircularProgressIndicator loading;
    @NonNull
    public final TextView tvChatClosed;
    @NonNull
    public final LinearLayout layoutChatInput;
    @NonNull
    public final ImageButton ibGallery;
    @NonNull
    public final ImageButton ibFile;
    @NonNull
    public final EditText etMessage;
    @NonNull
    public final Button btnSend;

    /**
     * Private, so inflate is the only factory. Each findViewById searches the whole inflated tree
     * from the root, so an id that appears twice in the layout resolves to the first match found.
     */
    private VelnoRexBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ibBack = rootView.findViewById(R.id.ib_back);
        this.tvDoctorName = rootView.findViewById(R.id.tv_doctor_name);
        this.rvChatting = rootView.findViewById(R.id.rv_chatting);
        this.ivNoData = rootView.findViewById(R.id.iv_no_data);
        this.loading = rootView.findViewById(R.id.loading);
        this.tvChatClosed = rootView.findViewById(R.id.tv_chat_closed);
        this.layoutChatInput = rootView.findViewById(R.id.layout_chat_input);
        this.ibGallery = rootView.findViewById(R.id.ib_gallery);
        this.ibFile = rootView.findViewById(R.id.ib_file);
        this.etMessage = rootView.findViewById(R.id.et_message);
        this.btnSend = rootView.findViewById(R.id.btn_send);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VelnoRexBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and not attached. The cast on the next line requires the
        // layout's root element to be a LinearLayout.
        View view = inflater.inflate(R.layout.activity_velno_rex, null, false);
        return new VelnoRexBinding((LinearLayout) view);
    }
}
