/*
 * Opens the subscription payment-method bottom sheet or navigates back, depending on the kind
 * given at construction. For kind 0, each tap builds a fresh dialog and binding. It then fills a
 * one-column list with two local payment methods under a selection tracker and shows the dialog.
 * Last, it wires the cancel, buy-now and coupon-code controls to listeners that share that same
 * dialog with the fragment and binding.
 */
package dev.quatavel.heal.features.home.chatlist.subscription;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.velnorex.ActionClickListener;

import app.binding.BottomSheetPaymentMethodBinding;

import kotlin.jvm.internal.Intrinsics;

import app.di2.ClickDispatcher;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.punhlaing.healapp.R;

import app.core.ValueHolder;

import dev.quatavel.heal.features.appointment.bottomsheet.CommonBottomSheetAdapter;

import navigation.ondemand.DismissClickListener;


import java.util.Objects;

import appointment.LocalPaymentMethod;

import app.listdialog.DefaultSelectionPredicate;

import app.state.PositionKeyProvider;
import app.state.RecyclerDetailsLookup;

import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;

/**
 * Click handler for SubscriptionFragment. Kind 0 opens the payment-method bottom sheet; any other
 * kind calls popBackStack() on the fragment's nav controller.
 */
public final class PaymentMethodClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. 0 selects the sheet branch; every other value selects back
     * navigation.
     */
    public final int kind;
    public final SubscriptionFragment fragment;

    public PaymentMethodClickListener(SubscriptionFragment subscriptionFragment, int kind) {
        this.kind = kind;
        this.fragment = subscriptionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        SubscriptionFragment subscriptionFragment = this.fragment;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
                Context context = subscriptionFragment.requireContext();
                // A new dialog and binding are made on every tap, so no selection from an earlier
                // sheet carries over.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.UpdateProfileBottomSheetStyle);
                BottomSheetPaymentMethodBinding inflate = BottomSheetPaymentMethodBinding.inflate(subscriptionFragment.getLayoutInflater());
                RecyclerView recyclerView = inflate.paymentMethodList;
                Context layoutContext = subscriptionFragment.requireContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext));
                // The lazy holder builds the adapter on the first getValue call and returns that
                // same instance to the later calls. This way the tracker and the list reach the
                // adapter the RecyclerView shows.
                ValueHolder adapterHolder = LazyKt.lazy(() -> SubscriptionFragment.paymentMethodAdapter(subscriptionFragment))::getValue;
                inflate.paymentMethodList.setAdapter((CommonBottomSheetAdapter) adapterHolder.getValue());
                RecyclerView recyclerView2 = inflate.paymentMethodList;
                // Keys are Long values from the position provider, kept with long storage. The id
                // string keys the tracker's saved selection state.
                PositionKeyProvider positionKeyProvider = new PositionKeyProvider(0);
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "bottomSheetBinding.rvPaymentMethod");
                SelectionTracker.Builder<Long> selectionTrackerBuilder = new SelectionTracker.Builder<>("subscription-selection", recyclerView2, positionKeyProvider, new RecyclerDetailsLookup(recyclerView2, 1), StorageStrategy.createLongStorage());
                // The predicate is set before build() so the built tracker uses it.
                selectionTrackerBuilder.withSelectionPredicate(new DefaultSelectionPredicate());
                SelectionTracker selectionTracker = selectionTrackerBuilder.build();
                CommonBottomSheetAdapter commonBottomSheetAdapter = (CommonBottomSheetAdapter) adapterHolder.getValue();
                Objects.requireNonNull(commonBottomSheetAdapter);
                // The tracker is stored on the adapter before the list is submitted, so rows bound
                // from the first submit can already see it.
                commonBottomSheetAdapter.selectionTracker = selectionTracker;
                ((CommonBottomSheetAdapter) adapterHolder.getValue()).submitList(CollectionsKt.listOf(new LocalPaymentMethod[]{new LocalPaymentMethod(R.drawable.ic_wavepay, "WAVE", "WAVE"), new LocalPaymentMethod(R.drawable.ic_2c2p, "2C2P", "2C2P")}));
                // The content view is set before show() so the dialog opens with the inflated
                // sheet.
                bottomSheetDialog.setContentView(inflate.rootView);
                bottomSheetDialog.show();
                // Listeners are attached after show(). All three share this dialog; buy-now also
                // gets the fragment and this binding, and the coupon card gets the fragment.
                inflate.cancelButton.setOnClickListener(new DismissClickListener(bottomSheetDialog, 9));
                inflate.buyNowButton.setOnClickListener(new ActionClickListener(subscriptionFragment, inflate, bottomSheetDialog, 1));
                inflate.couponCodeCard.setOnClickListener(new ClickDispatcher(bottomSheetDialog, subscriptionFragment, 20));
                return;
            }
            // Any kind other than 0 pops the fragment's back stack through its NavController.
            default: {
                Intrinsics.checkNotNullParameter(subscriptionFragment, "this$0");
                NavHostFragment.findNavController(subscriptionFragment).popBackStack();
                return;
            }
        }
    }
}
