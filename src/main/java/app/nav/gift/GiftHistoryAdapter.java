/*
 * List adapter that shows gift history rows. onCreateViewHolder inflates the row layout, looks up
 * its five child views and wraps them in a MultiLayoutBinding. GiftHistoryViewHolder.bind then
 * fills those views from one GiftHistory. The DiffUtil callback passed to the base adapter decides
 * item identity by receivedDate and content changes by full equality. Each bind parses the UTC
 * timestamp string and rewrites it as a short day, month and year text.
 */
package app.nav.gift;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import base.BaseListAdapter;
import base.BaseViewHolder;
import app.binding.MultiLayoutBinding;
import app.di2.BuilderHelpers;
import app.model.GiftHistory;
import app.ui2.ViewExtensionsKt;

import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.jvm.internal.Intrinsics;

public final class GiftHistoryAdapter extends BaseListAdapter {

    /**
     * Keeps the binding so bind can reach the image and text views without looking them up again
     * on each recycle.
     */
    public final class GiftHistoryViewHolder extends BaseViewHolder {

        public final MultiLayoutBinding binding;

        public GiftHistoryViewHolder(MultiLayoutBinding binding) {
            super((CardView) binding.root);
            this.binding = binding;
        }

        @Override
        public final void bind(Object obj) {
            // The cast throws ClassCastException if the list holds anything other than
            // GiftHistory, and the Kotlin check then throws NullPointerException for a null item.
            GiftHistory giftHistory = (GiftHistory) obj;
            Intrinsics.checkNotNullParameter(giftHistory, "item");
            ShapeableImageView receiverImage = (ShapeableImageView) binding.rightView;
            Intrinsics.checkNotNullExpressionValue(receiverImage, "binding.ivReceiver");
            // The launcher mipmap is passed as the placeholder resource for the receiver avatar.
            ImageViewExtensionsKt.loadImageWithPlaceholder(receiverImage, giftHistory.receiverAvatar, R.mipmap.ic_launcher);
            ((TextView) binding.leftView).setText(giftHistory.receiverName);
            ((TextView) binding.topView).setText(giftHistory.packageName);
            TextView phoneView = (TextView) binding.bottomView;
            // The country code followed by one space is handed in as the starting builder, with
            // the phone number and the target view.
            BuilderHelpers.appendAndSetText(
                    new StringBuilder().append(giftHistory.countryCode).append(' '),
                    giftHistory.phoneNumber,
                    phoneView);
            TextView dateView = binding.centerView;
            Intrinsics.checkNotNullExpressionValue(dateView, "binding.tvDate");
            String dateString = giftHistory.receivedDate;
            Intrinsics.checkNotNullParameter(dateString, "dateString");
            try {
                // The trailing Z is matched as a literal letter, and the time is read as UTC. The input
                // must also carry milliseconds.
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // The output formatter keeps the device default time zone and locale. The shown
                // day is therefore local and can differ from the UTC day in the input, and the
                // month abbreviation follows the device language.
                DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                Date date = inputFormat.parse(dateString);
                dateView.setText(outputFormat.format(date == null ? new Date() : date));
            } catch (Exception e) {
                dateView.setText("Invalid Date");
            }
        }
    }

    public GiftHistoryAdapter() {
        super(
                new DiffUtil.ItemCallback() {

                    @Override
                    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                        Intrinsics.checkNotNullParameter(newItem, "newItem");
                        GiftHistory giftHistory = (GiftHistory) newItem;
                        // Compares the two models in full, so a change to any field, not just the
                        // date, makes DiffUtil rebind the row.
                        return Intrinsics.areEqual((GiftHistory) oldItem, giftHistory);
                    }

                    @Override
                    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                        Intrinsics.checkNotNullParameter(newItem, "newItem");
                        GiftHistory giftHistory = (GiftHistory) newItem;
                        // Identity is the received timestamp string. Two entries with the same
                        // timestamp count as one item, and a changed timestamp counts as a removal
                        // plus an insertion.
                        return Intrinsics.areEqual(
                                ((GiftHistory) oldItem).receivedDate, giftHistory.receivedDate);
                    }
                });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        View viewInflate =
                ViewExtensionsKt.getLayoutInflater(parent)
                        .inflate(R.layout.item_package_gift_history, parent, false);
        // missingId is moved forward before each lookup. When a lookup returns null, it therefore
        // names the first view that was not found.
        int missingId = R.id.iv_receiver;
        ShapeableImageView shapeableImageView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.iv_receiver);
        if (shapeableImageView != null) {
            missingId = R.id.tv_date;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.tv_date);
            if (textView != null) {
                missingId = R.id.tv_name;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.tv_name);
                if (textView2 != null) {
                    missingId = R.id.tv_package_name;
                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.tv_package_name);
                    if (textView3 != null) {
                        missingId = R.id.tv_phone_number;
                        TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.tv_phone_number);
                        if (textView4 != null) {
                            // All five views were found here. The root is cast to CardView, so the
                            // layout root must be a CardView.
                            MultiLayoutBinding multiLayoutBinding = new MultiLayoutBinding((CardView) viewInflate, shapeableImageView, textView, textView2, textView3, textView4, 7);
                            return new GiftHistoryViewHolder(multiLayoutBinding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. The id is resolved to its resource name for the
        // message; for example, a layout without tv_name ends here with missingId set to
        // R.id.tv_name.
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
