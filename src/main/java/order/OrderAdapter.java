/*
 * Turns each Order into a title-and-body row. onCreateViewHolder inflates item_order, and
 * OrderViewHolder binds its TitleBodyBinding and fills it. The DiffUtil callback given to
 * BaseListAdapter decides which rows change when a new list is submitted.
 */
package order;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;

import app.binding.TitleBodyBinding;
import app.medical.Order;
import app.ui2.ViewExtensionsKt;

import com.punhlaing.healapp.R;

import java.util.Objects;

import base.BaseListAdapter;
import base.BaseViewHolder;

/**
 * List adapter for a visit's orders: the service, then its department and order date.
 */
public final class OrderAdapter extends BaseListAdapter<Order, BaseViewHolder<Order>> {

    public static final class OrderViewHolder extends BaseViewHolder<Order> {
        public final TitleBodyBinding binding;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = TitleBodyBinding.bind(itemView);
        }

        @Override
        public final void bind(@NonNull Order item) {
            binding.title.setText(item.serviceName);
            // The body joins department and date with a comma, so a department "Radiology" reads
            // "Radiology, " followed by the date. Java concatenation writes a null field as
            // "null".
            binding.bodyText.setText(item.departmentName + ", " + item.orderDate);
        }
    }

    public OrderAdapter() {
        // Both checks compare whole Orders with equals, so an order whose fields changed counts as
        // a different item. DiffUtil then removes the old row and inserts a new one instead of
        // rebinding it in place.
        super(new DiffUtil.ItemCallback<Order>() {
            @Override
            public final boolean areContentsTheSame(@NonNull Order oldItem, @NonNull Order newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public final boolean areItemsTheSame(@NonNull Order oldItem, @NonNull Order newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder<Order> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The holder binds the
        // same view again in its constructor.
        ConstraintLayout layout = TitleBodyBinding.bind(ViewExtensionsKt.getLayoutInflater(parent).inflate(R.layout.item_order, parent, false)).getRoot();
        return new OrderViewHolder(layout);
    }
}
