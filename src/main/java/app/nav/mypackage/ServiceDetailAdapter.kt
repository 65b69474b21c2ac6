/*
 * Shows the services of a package as a list of cards, each with an image, a name, a description
 * and a colored flag. onCreateViewHolder inflates the card layout and wraps its views in an
 * ItemPackageInfoBinding. onBindViewHolder passes the Service at that position to
 * ServiceViewHolder.bind, which fills the texts and picks the flag text from displayLabelMobile.
 * bind also alternates orange and blue styling by position and sets a click listener built from
 * the adapter, the item and the chosen color.
 */
package app.nav.mypackage

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.velnorex.ActionClickListener
import base.BaseListAdapter
import base.BaseViewHolder
import app.binding.ItemPackageInfoBinding
import dev.quatavel.heal.helper.formatCount
import dev.quatavel.heal.helper.formatDays
import dev.quatavel.heal.helper.formatMonths
import dev.quatavel.heal.helper.formatUnit
import dev.quatavel.heal.helper.formatWeeks
import app.ui2.getLayoutInflater
import app.ui2.hideGone
import app.ui2.hideInvisible
import app.ui2.show
import dev.quatavel.heal.helper.formatAmount as formatNumber
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.loadImageWithPlaceholderAndError
import dev.quatavel.heal.domain.belmedex.model.Service
import dev.quatavel.heal.features.mypackage.detail.ServiceDetailUiData
import kotlin.jvm.internal.Ref

  class ServiceDetailAdapter(
  val hideFrequency: Boolean,
  val onItemClick: (ServiceDetailUiData) -> Unit
) : BaseListAdapter<Service, BaseViewHolder<Service>>(object : DiffUtil.ItemCallback<Service>() {
  /**
   * Item identity is plain equality, so an item whose fields change is treated as removed and
   * re-inserted rather than updated in place.
   */
  override fun areItemsTheSame(old: Service, new: Service): Boolean = old == new
  override fun areContentsTheSame(old: Service, new: Service): Boolean = old == new
}) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Service> {
    val view = parent.getLayoutInflater()
        .inflate(
            R.layout.item_package_info, parent, false)
    // Looks up every child view in turn; the first one missing is reported by its resource name.
    var missingId = R.id.group_service_doctor
    val groupServiceDoctor = ViewBindings.findChildViewById<Group>(view, R.id.group_service_doctor)
    if (groupServiceDoctor != null) {
      missingId = R.id.iv_dropdown_arrow
      val ivDropdownArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_dropdown_arrow)
      if (ivDropdownArrow != null) {
        missingId = R.id.iv_service
        val ivService = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_service)
        if (ivService != null) {
          missingId = R.id.iv_service_background
          val ivServiceBackground = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_service_background)
          if (ivServiceBackground != null) {
            missingId = R.id.rv_service_doctor
            val rvServiceDoctor = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_service_doctor)
            if (rvServiceDoctor != null) {
              missingId = R.id.tv_description
              val tvDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tv_description)
              if (tvDescription != null) {
                missingId = R.id.tv_flag
                val tvFlag = ViewBindings.findChildViewById<TextView>(view, R.id.tv_flag)
                if (tvFlag != null) {
                  missingId = R.id.tv_remaining_frequency
                  val tvRemainingFrequency = ViewBindings.findChildViewById<TextView>(view, R.id.tv_remaining_frequency)
                  if (tvRemainingFrequency != null) {
                    missingId = R.id.tv_service_doctor
                    val tvServiceDoctor = ViewBindings.findChildViewById<TextView>(view, R.id.tv_service_doctor)
                    if (tvServiceDoctor != null) {
                      missingId = R.id.tv_service_name
                      val tvServiceName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_service_name)
                      if (tvServiceName != null) {
                        // The inflated root must itself be a CardView. Any other root type fails
                        // this cast with a ClassCastException rather than the missing-view
                        // message.
                        val binding = ItemPackageInfoBinding(view as CardView, groupServiceDoctor,
                            ivDropdownArrow, ivService, ivServiceBackground, rvServiceDoctor, tvDescription,
                            tvFlag, tvRemainingFrequency, tvServiceDoctor, tvServiceName)
                        return ServiceViewHolder(binding)
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // This is reached only when a lookup returned null, and missingId still holds the ID of that
    // lookup. For example, if tv_flag is absent, the message names tv_flag and none of the views
    // after it.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onBindViewHolder(holder: BaseViewHolder<Service>, position: Int) {
    val data = getItem(position)
    (holder as ServiceViewHolder).bind(data)
  }

  inner class ServiceViewHolder(val binding: ItemPackageInfoBinding) :
      BaseViewHolder<Service>(binding.root) {
    override fun bind(item: Service) {
      // A mutable box for the orange or blue choice made further down. The same box is handed to
      // the click listener, so the listener sees the value set during this bind.
      val isOrange = Ref.BooleanRef()

      // Resets state left by an earlier item on this recycled view. rvServiceDoctor stays hidden
      // for the rest of bind, and tvRemainingFrequency is shown again only in the FREQUENCY branch
      // when hideFrequency is false.
      binding.rvServiceDoctor.hideGone()
      binding.tvRemainingFrequency.hideGone()
      binding.ivService.loadImageWithPlaceholderAndError(
          item.serviceImage, com.punhlaing.healapp.R.drawable.ic_heal_circle_logo,
          com.punhlaing.healapp.R.drawable.ic_heal_circle_logo
      )
      binding.tvDescription.text = item.serviceDescription
      binding.tvServiceName.text = item.serviceName

      var unit = ""
      // The flag text depends on displayLabelMobile: DURATION gives a count and a unit, FREQUENCY
      // gives a count or "Unlimited", and any other label falls through to the discount text.
      val durationStr = if (item.displayLabelMobile == "DURATION") {

        // The number and the unit are joined with two spaces. For example, duration 3 with
        // durationType MONTH gives "3", two spaces, then formatMonths(3).
        val duration = "${item.duration}"

        if (item.durationType == "MONTH") {
          unit = formatMonths(item.duration)
        } else if (item.durationType == "WEEK") {
          unit = formatWeeks(item.duration)
        } else if (item.durationType == "DAY") {
          unit = formatDays(item.duration)
        } else {
          // Any other durationType is lowercased before it reaches formatUnit, so "YEAR" is passed
          // as "year".
          unit = formatUnit(item.durationType.lowercase())
        }
        "$duration  ${unit}"
      } else if (item.displayLabelMobile == "FREQUENCY") {

        val frequency = item.frequency
        // Only noLimit == 1 yields "Unlimited"; any other value, including 0, takes the counted
        // branch.
        if (item.noLimit == 1) {
          binding.tvRemainingFrequency.hideInvisible()
          "Unlimited"
        } else {
          val namePerWord = formatCount(frequency)
          val times = "$frequency $namePerWord"
          if (hideFrequency) {
            binding.tvRemainingFrequency.hideInvisible()
            // The text is cleared as well, so a recycled view does not keep an earlier row's
            // remaining count.
            binding.tvRemainingFrequency.text = ""
          } else {
            binding.tvRemainingFrequency.show()
            binding.tvRemainingFrequency.text =
              "${item.remainingFrequency}".formatNumber()

          }
          times
        }
      } else {
        // The comparison is case-insensitive, so "PERCENTAGE" and "Percentage" both match. For
        // example, a discount of 10 gives "10 %" with a space, while any other discountType gives
        // "-10 MMK".
        val discountStr = if (item.discountType.lowercase() == "percentage") {
          "${item.discount} %"
        } else {
          "-${item.discount} MMK"
        }
        discountStr
      }
      binding.tvFlag.text = durationStr

      // Styling alternates by position: 0, 2 and 4 get the yellow flag and orange background,
      // while 1 and 3 get the primary-color flag and blue background. A position of -1 gives -1 %
      // 2 == -1 in Kotlin, so it takes the blue branch.
      if (bindingAdapterPosition % 2 == 0) {
        binding.tvFlag.backgroundTintList  =  ContextCompat.getColorStateList(binding.root.context, R.color.colorYellow)
        binding.tvFlag.setTextColor(ContextCompat.getColor(binding.root.context, R.color.textColorPrimary))
        binding.ivServiceBackground.setImageResource(R.drawable.ic_package_background_orange)
        isOrange.element = true
      } else {
        binding.tvFlag.backgroundTintList  =  ContextCompat.getColorStateList(binding.root.context, R.color.colorPrimary)
        binding.tvFlag.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorWhite))
        binding.ivServiceBackground.setImageResource(R.drawable.ic_package_background_blue)
        isOrange.element = false
      }

      // A new listener is set on every bind and replaces the previous one on this recycled root,
      // so a click always refers to the item bound last.
      binding.root.setOnClickListener(ActionClickListener(
          this@ServiceDetailAdapter, item, isOrange, 7))
    }
  }
}
