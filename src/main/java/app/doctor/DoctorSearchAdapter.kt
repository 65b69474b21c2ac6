/*
 * Shows paged doctor search results, one row per DoctorSearch. Paging hands items to
 * onBindViewHolder, which fills the row's binding with name, fee, a booking flag and an avatar
 * image. Taps are forwarded to the DoctorItemListener given to the adapter. DIFF_CALLBACK matches
 * rows by userId and redraws a row when any field differs. hideFlags is shared adapter state that
 * is read only while binding, so a change shows only on rows bound after it.
 */
package app.doctor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDoctorSearchBinding
import app.ui2.hideInvisible
import app.ui2.show
import com.bumptech.glide.Glide
import com.punhlaing.healapp.R
import app.model.doctor.DoctorSearch
import dev.quatavel.heal.helper.formatAmount
import timber.log.Timber

class DoctorSearchAdapter(
    private val listener: DoctorItemListener
) :
    PagingDataAdapter<DoctorSearch, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * When true, every bound row hides its flag icon instead of choosing a flag drawable.
     */
    var hideFlags = false

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DoctorSearch>() {
            // Matching on userId lets a doctor whose other fields changed keep the same row and
            // animate as an update, not as a remove plus an insert.
            override fun areItemsTheSame(
                oldItem: DoctorSearch,
                newItem: DoctorSearch
            ) = oldItem.userId == newItem.userId

            override fun areContentsTheSame(
                oldItem: DoctorSearch,
                newItem: DoctorSearch
            ) = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (getItem(position) as DoctorSearch).let { item ->
            (holder as DoctorViewHolder).apply {
                Timber.d("doctor to detail = $item")
                binding.apply {
                    name.text = item.name
                    speciality.text = item.specialityName
                    degree.text = item.degree
                    // The amount appears only when online booking is on and the fee string is
                    // non-empty; any other case gives an empty string, which the !! relies on.
                    feeAmount.text =
                        if (item.onlineBookingAvailable && item.onlineBookingFee.orEmpty()
                                .isNotEmpty()
                        ) {
                            "${item.onlineBookingFee!!.formatAmount()} MMK"
                        } else {
                            ""
                        }
                    // The label depends only on online booking, so it can be visible next to an
                    // empty amount when the fee is missing.
                    feeName.visibility =
                        if (item.onlineBookingAvailable) View.VISIBLE else View.GONE
                    Timber.d(
                        "online %b inperson %b",
                        item.onlineBookingAvailable,
                        item.inPersonBookingAvailable
                    )
                    // Each branch sets the view state, since recycled rows keep what an earlier
                    // item left.
                    if (hideFlags) {
                        ivDoctorFlag.hideInvisible()
                    } else {
                        ivDoctorFlag.show()
                        // Online only gives the blue flag, in-person only the orange one, and
                        // neither gives 0; when both are on, ic_both below replaces this choice.
                        val flag = if (item.onlineBookingAvailable)
                            R.drawable.ic_flag_blue
                        else if (item.inPersonBookingAvailable)
                            R.drawable.ic_flag_orange
                        else
                            0

                        (ivDoctorFlag as android.widget.ImageView).setImageResource(
                            if (item.onlineBookingAvailable && item.inPersonBookingAvailable)
                                R.drawable.ic_both
                            else flag
                        )
                    }

                    Timber.d("doctor %s", item.toString())
                    // The launcher icon is shown while loading and on failure, so the row never
                    // keeps a stale avatar from a recycled item.
                    Glide.with(itemView.context).load(item.avatar)
                        .placeholder(R.mipmap.ic_launcher_round)
                        .error(R.mipmap.ic_launcher_round).into(avatar as android.widget.ImageView)
                    // Listeners are set again on each bind so they capture this row's item, not
                    // one from before recycling.
                    avatar.setOnClickListener {
                        listener.onProfileClick(item)
                    }
                    clAppointment.setOnClickListener {
                        listener.onItemClick(item)
                    }
                }

            }
        }
    }

    /**
     * Uses the same cast as binding, so it expects an item loaded at that position.
     */
    fun getDoctor(position: Int): DoctorSearch = getItem(position) as DoctorSearch

    /**
     * Each holder gets a freshly inflated row, not attached to the parent, because RecyclerView
     * attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DoctorViewHolder(
            ItemDoctorSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener
        )

    /**
     * Holds the row binding; the listener it stores is not used in binding, which calls the
     * adapter's listener.
     */
    inner class DoctorViewHolder(
        val binding: ItemDoctorSearchBinding,
        val listener: DoctorItemListener
    ) :
        RecyclerView.ViewHolder(binding.root)


}
