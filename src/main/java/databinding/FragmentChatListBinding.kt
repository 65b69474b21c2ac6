/*
 * Inflates the chat-list layout and binds its header buttons, support-chat row, status and loading
 * views, retry button and two lists. The constructor is private, so the companion's inflate is the
 * only entry point. Each property is filled by findViewById on the root while the instance is
 * being built.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.punhlaing.healapp.R

/** View binding of fragment_chat_list.xml. */
class FragmentChatListBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val ivBackArrow: ImageView = rootView.findViewById(R.id.iv_back_arrow)
    val ibHistory: ImageButton = rootView.findViewById(R.id.ib_history)
    val layoutSupportChat: LinearLayout = rootView.findViewById(R.id.layout_support_chat)
    val tvStatus: TextView = rootView.findViewById(R.id.tv_status)
    val progressBar: ProgressBar = rootView.findViewById(R.id.progress_bar)
    val emptyList: TextView = rootView.findViewById(R.id.emptyList)
    val btnRetry: ImageView = rootView.findViewById(R.id.btn_retry)
    val rvMidWife: RecyclerView = rootView.findViewById(R.id.rv_mid_wife)
    val rvChatList: RecyclerView = rootView.findViewById(R.id.rv_chat_list)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentChatListBinding =
            FragmentChatListBinding(inflater.inflate(R.layout.fragment_chat_list, null, false) as LinearLayout)
    }
}
