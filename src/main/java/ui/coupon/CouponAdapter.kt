/*
 * Shows coupons as RecyclerView rows. swapData hands a new list to ListAdapter, which diffs it
 * against the current one with DIFF and rebinds only the rows that changed. onBindViewHolder fills
 * each row from getItem, with the discount run through formatDiscount. A tap reports only the
 * row's adapter position, and callers turn that position back into a coupon through the public
 * getItem.
 */
package ui.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCouponBinding
import dev.quatavel.heal.domain.coupon.model.Coupon
import util.formatDiscount

/**
 * The coupon rows of my coupons and of the apply-coupon screen; a tap hands the row's position to
 * onItemClick.
 */
class CouponAdapter(private val onItemClick: (Int) -> Unit) :
    ListAdapter<Coupon, CouponAdapter.CouponViewHolder>(DIFF) {

    class CouponViewHolder(val binding: ItemCouponBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Made public so the holder of onItemClick can map the reported position to its coupon.
     */
    public override fun getItem(position: Int): Coupon = super.getItem(position)

    fun swapData(coupons: List<Coupon>) = submitList(coupons)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        val holder = CouponViewHolder(ItemCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not when the holder is created, because a
            // recycled holder shows other rows over time. NO_POSITION, as while the row is being
            // removed, is ignored so onItemClick never gets -1.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick(position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val coupon = getItem(position)
        with(holder.binding) {
            tvCouponCode.text = coupon.code
            tvCouponName.text = coupon.name
            tvExpireDate.text = coupon.expireDate
            tvDiscount.text = coupon.discountAmount.formatDiscount()
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Coupon>() {
            // Rows are matched by coupon code, so a coupon whose code is unchanged but whose other
            // fields differ is rebound in place rather than removed and inserted.
            override fun areItemsTheSame(oldItem: Coupon, newItem: Coupon) = oldItem.code == newItem.code
            override fun areContentsTheSame(oldItem: Coupon, newItem: Coupon) = oldItem == newItem
        }
    }
}
