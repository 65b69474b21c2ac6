/*
 * Shows a mixed list of SortedNotificationModel entries in a RecyclerView, where keyed entries
 * become date headers and unkeyed ones become notification cards. BaseListAdapter diffs submitted
 * lists with an equality callback. getItemViewType picks the row kind, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder hands the entry to that holder's bind. Card rows
 * format the creation time, load an icon and an optional preview image, and forward taps to
 * onItemClick with the entry at the holder's current position.
 */
package dev.quatavel.heal.features.notification;

import model.NotificationModel;
import model.SortedNotificationModel;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DiffUtil;

import app.binding.DoctorDetailsBinding;
import app.binding.HeaderItemBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;
import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;

import helpers.LogSupport;

import timber.log.Timber;

import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

import app.ui2.ViewExtensionsKt;


import base.BaseListAdapter;
import base.BaseViewHolder;
import com.bumptech.glide.Glide;
import dev.quatavel.heal.helper.NavHelper;

public final class NewNotificationAdapter extends BaseListAdapter{
    /**
     * Passed to each holder when it is created.
     */
    public final Context context;
    /**
     * Receives the tapped entry; the constructor's wider parameter type is cast down to this
     * field's type.
     */
    public final Function1<SortedNotificationModel, Unit> onItemClick;

    public NewNotificationAdapter(
            Context context,
            Function1<? super SortedNotificationModel, Unit> onItemClick
    ) {
        // Both callbacks compare whole entries with equals, so an entry with any changed field
        // counts as a different item and is replaced rather than rebound in place.
        super(new DiffUtil.ItemCallback() {
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                return Objects.equals((SortedNotificationModel) oldItem, (SortedNotificationModel) newItem);
            }

            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                return Objects.equals((SortedNotificationModel) oldItem, (SortedNotificationModel) newItem);
            }
        });
        this.context = context;
        this.onItemClick = (Function1<SortedNotificationModel, Unit>) onItemClick;
    }

    /** Public so the Kotlin click handlers can read an entry. */
    @Override
    public SortedNotificationModel getItem(int position) {
        return (SortedNotificationModel) super.getItem(position);
    }

    // Entries without a key are notification items (9); keyed entries are date headers (7).
    public int getItemViewType(int position) {
        String key = ((SortedNotificationModel) this.getItem(position)).getKey();
        // An empty key counts as missing, so a key of "" also gives an item row (9), not a header.
        return key == null || key.length() == 0 ? 9 : 7;
    }

    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 7 falls through to the card layout.
        if (viewType == 7) {
            HeaderItemBinding binding = HeaderItemBinding.inflate(ViewExtensionsKt.getLayoutInflater(parent), parent);
            return new HeaderViewHolder(this.context, binding);
        } else {
            // Passing false leaves adding the row to the RecyclerView.
            View view = ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_custom_notification, parent, false);
            // id is updated before each lookup, so when one comes back null it still holds the ID
            // of the view that was not found.
            int id = R.id.cl_appointment_type;
            LinearLayout clAppointmentType = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (clAppointmentType != null) {
                id = R.id.guideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (guideline != null) {
                    id = R.id.iv_noti;
                    ShapeableImageView ivNoti = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                    if (ivNoti != null) {
                        id = R.id.iv_preview;
                        ImageView ivPreview = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivPreview != null) {
                            id = R.id.tv_body;
                            TextView tvBody = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvBody != null) {
                                id = R.id.tv_date_time;
                                TextView tvDateTime = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvDateTime != null) {
                                    id = R.id.tv_description;
                                    TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvDescription != null) {
                                        id = R.id.tv_name;
                                        TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvName != null) {
                                            // The binding constructor takes the views by position,
                                            // so this order must match its parameters.
                                            DoctorDetailsBinding binding = new DoctorDetailsBinding((MaterialCardView) view, clAppointmentType, guideline, ivNoti, ivPreview, tvBody, tvDateTime, tvDescription, tvName);
                                            return new ItemViewHolder(this.context, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when a required child is absent; the message gives its resource name,
            // so a layout lacking tv_name reports that ID.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        SortedNotificationModel data = (SortedNotificationModel) this.getItem(position);
        // The type is recomputed from the entry, so the cast matches the holder onCreateViewHolder
        // built for that type.
        if (this.getItemViewType(position) == 7) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.bind(data);
        } else {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.bind(data);
        }

    }

    /**
     * Row showing a date header built from the entry's key.
     */
    public final class HeaderViewHolder extends BaseViewHolder<SortedNotificationModel> {
        public final HeaderItemBinding binding;

        public HeaderViewHolder(@NonNull Context context, HeaderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(SortedNotificationModel item) {
            HeaderItemBinding binding = this.binding;
            Timber.Forest logger = Timber.Forest;
            // Timber's tag applies only to the next log call on this thread.
            logger.tag("Header Date");
            String key = item.getKey();
            logger.d(key != null ? NavHelper.formatDate(key) : null);
            TextView tvText = binding.tvText;
            String headerKey = item.getKey();
            // The key is formatted by NavHelper.formatDate; a null key clears the text.
            tvText.setText(headerKey != null ? NavHelper.formatDate(headerKey) : null);
        }
    }

    /**
     * Row showing one notification; bind sets every view on each call because the holder is reused
     * for other entries.
     */
    public final class ItemViewHolder extends BaseViewHolder<SortedNotificationModel> {
        public final DoctorDetailsBinding binding;

        public ItemViewHolder(@NonNull Context context, DoctorDetailsBinding binding) {
            super((MaterialCardView) binding.rootView);
            this.binding = binding;
        }

        @Override
        public void bind(SortedNotificationModel item) {
            // The entry may hold no notification; each read below checks for null and then leaves
            // the view's text empty.
            NotificationModel notification = item.getNotificationModel();
            DoctorDetailsBinding binding = this.binding;
            binding.tvFacilities.setText(notification != null ? notification.getTitle() : null);
            binding.tvAboutDoctor.setText(notification != null ? notification.getMessage() : null);
            binding.tvDegree.setText(notification != null ? notification.getFooter() : null);
            Timber.Forest logger = Timber.Forest;
            logger.tag("Created At");
            logger.d(notification != null ? notification.getCreatedAt() : null);
            String createdAt = notification != null ? notification.getCreatedAt() : null;
            String dateTime;
            if (createdAt != null) {
                Locale locale = Locale.ENGLISH;
                // The trimmed createdAt goes to NavHelper.reformatDate with an ISO local date-time
                // parser and an English "h:mm a" formatter; under that pattern hour 14, minute 5
                // prints as 2:05 PM.
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("h:mm a", locale);
                DateTimeFormatter parser = DateTimeFormatter.ISO_LOCAL_DATE_TIME;
                dateTime = NavHelper.reformatDate(formatter, parser, StringsKt.trim((CharSequence) createdAt).toString());
            } else {
                dateTime = null;
            }
            binding.tvBio.setText(dateTime);

            ShapeableImageView ivNoti = (ShapeableImageView) binding.tvReview;
            String image = notification != null ? notification.getImage() : null;
            // A missing image URL becomes an empty string, and the ic_heal_circle_logo drawable
            // serves as both placeholder and error image.
            ImageViewExtensionsKt.loadImageWithPlaceholderAndError(ivNoti, image == null ? "" : image, R.drawable.ic_heal_circle_logo, R.drawable.ic_heal_circle_logo);

            String previewImage = notification != null ? notification.getPreviewImage() : null;
            // An empty string counts as no preview. Both branches set the preview's visibility, so
            // a reused holder never keeps a preview that was shown for an earlier entry.
            boolean noPreview = previewImage == null || previewImage.length() == 0;
            logger.tag("In App Noti");
            if (noPreview) {
                StringBuilder message = LogSupport.logAndStartMessage(logger, "no preview image", new Object[0], "In App Noti", "Title ");
                logger.d(message.append(notification != null ? notification.getTitle() : null).toString());
                ImageView ivPreview = (ImageView) binding.tvSeeAll;
                ViewExtensionsKt.hideGone(ivPreview);
            } else {
                logger.d(notification != null ? notification.getPreviewImage() : null);
                ImageView ivPreview = (ImageView) binding.tvSeeAll;
                ViewExtensionsKt.show(ivPreview);
                ImageView previewView = (ImageView) binding.tvSeeAll;
                String previewUrl = notification != null ? notification.getPreviewImage() : null;
                Uri uri = null;
                Uri parsed = Uri.parse(previewUrl != null ? previewUrl : "");
                // Preview images are always loaded over https.
                Uri.Builder builder = parsed.buildUpon();
                if (builder != null) {
                    // Only the scheme changes; host, path and query stay as parsed, so an http
                    // address loads with the same host and path over https.
                    Uri.Builder httpsBuilder = builder.scheme("https");
                    if (httpsBuilder != null) {
                        uri = httpsBuilder.build();
                    }
                }

                // Glide ties the request to the preview view's context, so loading follows that
                // context's lifecycle.
                Glide.with(previewView.getContext()).load(uri).into(previewView);
            }

            View root = (MaterialCardView) binding.rootView;
            // The position is looked up at tap time rather than captured here, so the click still
            // reaches the right entry after rows above it move.
            root.setOnClickListener(view -> openNotification(this, NewNotificationAdapter.this));
        }

        public static void openNotification(ItemViewHolder holder, NewNotificationAdapter adapter) {
            // withSafeAdapterPosition supplies the position; the callback fetches that entry and
            // passes it to onItemClick.
            AppExtensionsKt.withSafeAdapterPosition(holder, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer position) {
                    adapter.onItemClick.invoke((SortedNotificationModel) adapter.getItem(position));
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
