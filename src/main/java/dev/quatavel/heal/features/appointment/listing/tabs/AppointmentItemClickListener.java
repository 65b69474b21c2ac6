/*
 * Routes a tap on an appointment list item to one of three actions, chosen by an actionId fixed at
 * construction. Each instance keeps the view holder and adapter it was built with. On a click, it
 * passes that holder and a new action object wrapping the adapter to withSafeAdapterPosition.
 */
package dev.quatavel.heal.features.appointment.listing.tabs;

import android.view.View;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;

// Shared click handler for an item's call icon (0), card (1) and medicine icon (other)
public final class AppointmentItemClickListener implements View.OnClickListener {
   /**
    * Set only in the constructor. ItemViewHolder passes 0, 1 or 2, and 2 falls through to the
    * default branch.
    */
   public final int actionId;
   public final AppointmentPagingAdapter.ItemViewHolder viewHolder;
   public final AppointmentPagingAdapter adapter;

   @Override
   public final void onClick(View view) {
      // Each branch builds a fresh action object per click, so no action state carries over
      // between clicks.
      switch (actionId) {
         case 0: {
            AppointmentPagingAdapter.ItemViewHolder viewHolder = this.viewHolder;
            AppointmentPagingAdapter adapter = this.adapter;
            AppExtensionsKt.withSafeAdapterPosition(viewHolder, new ItemViewHolderAction1(adapter));
            return;
         }
         case 1: {
            AppointmentPagingAdapter.ItemViewHolder viewHolder = this.viewHolder;
            AppointmentPagingAdapter adapter = this.adapter;
            AppExtensionsKt.withSafeAdapterPosition(viewHolder, new ItemViewHolderAction2(adapter));
            return;
         }
         default: {
            AppointmentPagingAdapter.ItemViewHolder viewHolder = this.viewHolder;
            AppointmentPagingAdapter adapter = this.adapter;
            AppExtensionsKt.withSafeAdapterPosition(viewHolder, new ItemViewHolderAction3(adapter));
            return;
         }
      }
   }

   public AppointmentItemClickListener(AppointmentPagingAdapter.ItemViewHolder viewHolder, AppointmentPagingAdapter adapter, int actionId) {
      this.actionId = actionId;
      this.viewHolder = viewHolder;
      this.adapter = adapter;
   }
}
