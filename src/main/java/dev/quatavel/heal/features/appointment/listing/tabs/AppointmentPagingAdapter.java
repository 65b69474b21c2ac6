/*
 * Binds paged Appointment items to card views in a RecyclerView and forwards taps to a
 * caller-supplied AppointmentClickListener. onCreateViewHolder inflates the card, looks up every
 * required child view and wraps them in a binding. ItemViewHolder attaches its three click
 * listeners once, when the holder is created. bind then restyles the card each time a position is
 * bound, using the appointment's attachments, status, type and call fields. Because holders are
 * recycled, bind resets every view it styles instead of relying on earlier state.
 */
package dev.quatavel.heal.features.appointment.listing.tabs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import appointment.Appointment;

import base.BaseViewHolder;

import app.binding.BelmeDexItemBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;

import app.di2.BuilderHelpers;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;

import dev.quatavel.heal.helper.NavHelper;

import app.ui2.ViewExtensionsKt;

import androidx.viewbinding.ViewBindings;

// Paging adapter that shows appointments as cards
public final class AppointmentPagingAdapter extends PagingDataAdapter<Appointment, RecyclerView.ViewHolder> {
   /**
    * Callbacks for the card and its two action icons, stored as given and never replaced.
    */
   public final AppointmentClickListener appointmentClickListener;

   public AppointmentPagingAdapter(AppointmentClickListener appointmentClickListener) {
      // Rows count as the same item when their ids match, so an edited appointment is treated as a
      // change rather than a remove and insert. Contents are compared with equals, so any field
      // difference rebinds the row.
      super(new DiffUtil.ItemCallback() {
         @Override
         public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Objects.equals(oldItem, newItem);
         }

         @Override
         public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            return ((Appointment) oldItem).id == ((Appointment) newItem).id;
         }
      });
      this.appointmentClickListener = appointmentClickListener;
   }

   // Gives the item click callbacks access to the paged item
   public static final Appointment getAppointment(AppointmentPagingAdapter adapter, int position) {
      // getItem returns null for a placeholder that has not loaded yet, and the cast keeps that
      // null.
      return (Appointment) adapter.getItem(position);
   }

   // The item at position, or null while it is an unloaded placeholder.
   public final Appointment getItemAt(int position) {
      return getAppointment(this, position);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The view is inflated without attaching, because RecyclerView adds it itself. The layout
      // root must be a MaterialCardView or the cast on the next line throws.
      View view = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.list_item_appointment_card, parent, false);
      MaterialCardView cardView = (MaterialCardView) view;
      // id always holds the ID currently being looked up, so when a lookup returns null the
      // exception names that view. For example, if iv_profile is absent the chain stops with id
      // equal to R.id.iv_profile.
      int id = R.id.iv_appointment_attachment;
      ImageView attachmentIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_appointment_attachment);
      if (attachmentIcon != null) {
         id = R.id.iv_appointment_call;
         ImageView callIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_appointment_call);
         if (callIcon != null) {
            id = R.id.iv_appointment_medicine;
            ImageView medicineIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_appointment_medicine);
            if (medicineIcon != null) {
               id = R.id.iv_profile;
               ShapeableImageView profileImage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_profile);
               if (profileImage != null) {
                  id = R.id.layout_cancelled;
                  LinearLayout cancelledLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_cancelled);
                  if (cancelledLayout != null) {
                     id = R.id.line_dash;
                     View lineDash = ViewBindings.findChildViewById(view, R.id.line_dash);
                     if (lineDash != null) {
                        id = R.id.tv_appoint_tag_date;
                        TextView dateText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_appoint_tag_date);
                        if (dateText != null) {
                           id = R.id.tv_appoint_tag_time;
                           TextView timeText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_appoint_tag_time);
                           if (timeText != null) {
                              id = R.id.tv_appointment_charges;
                              TextView chargesText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_appointment_charges);
                              if (chargesText != null) {
                                 id = R.id.tv_appointment_type;
                                 TextView typeText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_appointment_type);
                                 if (typeText != null) {
                                    id = R.id.tv_cancel_reason;
                                    TextView cancelReasonText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel_reason);
                                    if (cancelReasonText != null) {
                                       id = R.id.tv_doctor_name;
                                       TextView doctorNameText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_doctor_name);
                                       if (doctorNameText != null) {
                                          id = R.id.tv_doctor_speciality;
                                          TextView specialityText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_doctor_speciality);
                                          if (specialityText != null) {
                                             // Reached only when all thirteen child views were
                                             // found.
                                             BelmeDexItemBinding binding = new BelmeDexItemBinding(cardView, cardView, attachmentIcon, callIcon, medicineIcon, profileImage, cancelledLayout, lineDash, dateText, timeText, chargesText, typeText, cancelReasonText, doctorNameText, specialityText);
                                             return new ItemViewHolder(binding);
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
            }
         }
      }

      // Reached only after a failed lookup; getResourceName turns the saved id into its resource
      // name for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
      ItemViewHolder holder = (ItemViewHolder) viewHolder;
      // A null item is an unloaded placeholder. It is left unbound, so a recycled holder can still
      // show its previous appointment until the real item is bound.
      Appointment item = (Appointment) getItem(position);
      if (item != null) {
         holder.bind(item);
      }
   }

   /**
    * An inner class so that it can pass the enclosing adapter to its click listeners.
    */
   public final class ItemViewHolder extends BaseViewHolder<Appointment> {
      public final BelmeDexItemBinding binding;

      public ItemViewHolder(BelmeDexItemBinding binding) {
         super((MaterialCardView) binding.rootView);
         this.binding = binding;
         ImageView callIcon = (ImageView) binding.male;
         // Listeners are attached once per holder, not on every bind, so each one resolves the row
         // by adapter position at click time rather than capturing an Appointment. 500L is passed
         // for each of the call view, the card root and the medicine view.
         ViewExtensionsKt.setSafeOnClickListener(callIcon, new AppointmentItemClickListener(this, AppointmentPagingAdapter.this, 0), 500L);
         MaterialCardView root = (MaterialCardView) binding.rootView;
         ViewExtensionsKt.setSafeOnClickListener(root, new AppointmentItemClickListener(this, AppointmentPagingAdapter.this, 1), 500L);
         ImageView medicineIcon = (ImageView) binding.packageName;
         ViewExtensionsKt.setSafeOnClickListener(medicineIcon, new AppointmentItemClickListener(this, AppointmentPagingAdapter.this, 2), 500L);
      }

      @Override
      public final void bind(Appointment item) {
         BelmeDexItemBinding binding = this.binding;
         // Logs the first attachment, or null when the list is empty, together with the whole
         // list. attachments must be non-null or isEmpty throws.
         Object[] args = new Object[2];
         List<String> attachments = item.attachments;
         args[0] = attachments.isEmpty() ? null : attachments.get(0);
         args[1] = item.attachments.toString();
         Timber.d("Has Attachment %s links [%s]", args);
         List<String> attachmentList = item.attachments;
         // The attachment icon shows only when the list has an entry and its first entry is a
         // non-empty string. Only index 0 is checked, so ["", "a.pdf"] keeps the icon hidden.
         if (!attachmentList.isEmpty() && (attachmentList.isEmpty() || !(attachmentList.get(0).length() == 0))) {
            ImageView attachmentIcon = binding.infoIcon;
            ViewExtensionsKt.show(attachmentIcon);
         } else {
            ImageView attachmentIcon = binding.infoIcon;
            ViewExtensionsKt.hideGone(attachmentIcon);
         }

         // Every status branch sets the stroke, the medicine view, the call view and the
         // cancel-reason layout, so a recycled card last bound as CANCELLED loses its red border
         // and reason. The call view visibility set here is overwritten near the end of bind from
         // roomActivate and drCallCount.
         String status = item.status;
         ImageView icon;
         LinearLayout cancelledLayout;
         // Completed appointments get a green 2 px stroke. The medicine view shows only when
         // hasPharmacy is true.
         if (Objects.equals(status, "COMPLETED")) {
            MaterialCardView card = (MaterialCardView) binding.flag;
            Context context = ((MaterialCardView) this.binding.rootView).getContext();
            card.setStrokeColor(ContextCompat.getColor(context, R.color.colorGreen));
            ((MaterialCardView) binding.flag).setStrokeWidth(2);
            ImageView callIcon = (ImageView) binding.male;
            ViewExtensionsKt.hideGone(callIcon);
            if (!item.hasPharmacy) {
               ImageView medicineIcon = (ImageView) binding.packageName;
               ViewExtensionsKt.hideGone(medicineIcon);
            } else {
               icon = (ImageView) binding.packageName;
               ViewExtensionsKt.show(icon);
            }

            cancelledLayout = binding.facilityLayout;
            ViewExtensionsKt.hideGone(cancelledLayout);
         } else if (Objects.equals(status, "CANCELLED")) {
            MaterialCardView card = (MaterialCardView) binding.flag;
            Context context = ((MaterialCardView) this.binding.rootView).getContext();
            card.setStrokeColor(ContextCompat.getColor(context, R.color.colorRed));
            ((MaterialCardView) binding.flag).setStrokeWidth(2);
            ImageView medicineIcon = (ImageView) binding.packageName;
            ViewExtensionsKt.hideGone(medicineIcon);
            ImageView callIcon = (ImageView) binding.male;
            ViewExtensionsKt.hideGone(callIcon);
            LinearLayout reasonLayout = binding.facilityLayout;
            ViewExtensionsKt.show(reasonLayout);
            binding.facilities.setText(item.reasonMessage);
         } else {
            ((MaterialCardView) binding.flag).setStrokeWidth(0);
            // Any other status, null included, clears the stroke and shows no medicine view.
            ImageView medicineIcon = (ImageView) binding.packageName;
            ViewExtensionsKt.hideGone(medicineIcon);
            icon = (ImageView) binding.male;
            ViewExtensionsKt.show(icon);
            cancelledLayout = binding.facilityLayout;
            ViewExtensionsKt.hideGone(cancelledLayout);
         }

         ShapeableImageView profileImage = this.binding.packageImage;
         ImageViewExtensionsKt.loadImageWithFallback(profileImage, item.doctorAvatar, R.mipmap.ic_launcher);
         this.binding.facilitiesCount.setText(item.doctorName);
         this.binding.female.setText(item.specialityName);
         // Charges are shown for every type except INPERSON. BuilderHelpers receives
         // bookingCharges, the new builder, the " MMK" suffix and the target TextView.
         if (Objects.equals(item.type, "INPERSON")) {
            TextView chargesText = this.binding.discountAmount;
            ViewExtensionsKt.hideGone(chargesText);
         } else {
            TextView chargesText = this.binding.discountAmount;
            ViewExtensionsKt.show(chargesText);
            StringBuilder builder = new StringBuilder();
            BuilderHelpers.appendTranslatedText(item.bookingCharges, builder, " MMK", chargesText);
         }

         // The range is the two times, each passed through NavHelper.formatTime and joined with
         // "-". Next, the call view is enabled when roomName is non-empty and drCallCount > 0, but
         // visible only when roomActivate is true and drCallCount > 0. For example, roomActivate
         // true, drCallCount 1 and roomName "" gives a visible but disabled call view. roomName
         // must be non-null.
         String timeRange = NavHelper.formatTime(item.fromTime) + "-" + NavHelper.formatTime(item.toTime);
         // The call button only works once a room exists and the doctor has called
         ((ImageView) this.binding.male).setEnabled(item.roomName.length() > 0 && item.drCallCount > 0);
         ((ImageView) this.binding.male).setVisibility(!item.roomActivate || item.drCallCount <= 0 ? View.GONE : View.VISIBLE);
         this.binding.description.setText(timeRange);
         // appointmentDate is converted with toString before formatDate, so it must be non-null.
         this.binding.amount.setText(NavHelper.formatDate(item.appointmentDate.toString()));
         // INPERSON and ONDEMAND get their own labels; every other value, null included, is shown
         // as Online.
         TextView typeText = this.binding.discountPercentage;
         String type = item.type;
         typeText.setText(Objects.equals(type, "INPERSON") ? "In-person" : Objects.equals(type, "ONDEMAND") ? "On-demand" : "Online");
      }
   }

   /**
    * One callback for each tap target on a card, each taking an Appointment.
    */
   public interface AppointmentClickListener {
      void onCardClicked(Appointment appointment);

      void onCallClicked(Appointment appointment);

      void onMedicineClicked(Appointment appointment);
   }
}
