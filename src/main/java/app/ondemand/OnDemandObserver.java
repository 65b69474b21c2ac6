/*
 * Pushes LiveData updates into the on-demand type screen. The type code given to the constructor
 * selects the expected value: 0 a list of specialists, 1 a single GP doctor, and any other number
 * a Boolean flag. One class serves three observers, so the value passed to onChanged must match
 * that code, or the cast throws ClassCastException. Every branch ignores a null value. Each branch
 * reads the fragment's binding and adapters at the moment of the change, not when the observer is
 * built.
 */
package app.ondemand;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.binding.OnDemandTypeBinding;
import app.model.doctor.OnDemandGpDoctor;
import app.ui2.ViewExtensionsKt;

import dev.quatavel.heal.features.appointment.create.ondemand.choosetype.OnDemandTypeFragment;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt___CollectionsKt;

import kotlin.collections.CollectionsKt;

public final class OnDemandObserver implements Observer {
    public final OnDemandTypeFragment fragment;
    public final int type;

    public OnDemandObserver(OnDemandTypeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                OnDemandTypeFragment fragment = this.fragment;
                Collection collection = (List) obj;
                if (collection != null) {
                    // A non-empty list shows the heading and submits the items. An empty list only
                    // hides the heading and submits nothing, so the specialist adapter keeps its
                    // earlier items.
                    if (!collection.isEmpty()) { // Check if list is not empty
                        OnDemandTypeBinding binding = (OnDemandTypeBinding) fragment.binding;
                        // Throws NullPointerException when the fragment holds no binding at the
                        // time of the update.
                        Objects.requireNonNull(binding);
                        TextView textView = binding.specialistText;
                        ViewExtensionsKt.show(textView);
                        ((SpAdapter) fragment.spAdapter.getValue()).submitList(CollectionsKt___CollectionsKt.O2(collection));
                    } else {
                        OnDemandTypeBinding binding = (OnDemandTypeBinding) fragment.binding;
                        Objects.requireNonNull(binding);
                        TextView textView = binding.specialistText;
                        ViewExtensionsKt.hideGone(textView);
                    }
                }

                break;
            case 1:
                OnDemandTypeFragment fragment2 = this.fragment;
                OnDemandGpDoctor onDemandGpDoctor = (OnDemandGpDoctor) obj;
                // The single doctor is wrapped in a one-element list so it can go through the same
                // list adapter used for many items.
                if (onDemandGpDoctor != null) {
                    ((SpecialistAdapter) fragment2.gpAdapter.getValue()).submitList(CollectionsKt.listOf(new OnDemandGpDoctor[]{onDemandGpDoctor}));
                }
                break;
            default:
                OnDemandTypeFragment fragment3 = this.fragment;
                Boolean bool = (Boolean) obj;
                if (bool != null) {
                    boolean booleanValue = bool;
                    OnDemandTypeBinding binding = (OnDemandTypeBinding) fragment3.binding;
                    Objects.requireNonNull(binding);
                    // True shows the specialist section (0 is View.VISIBLE), and false removes it
                    // from the layout (8 is View.GONE).
                    ConstraintLayout constraintLayout = (ConstraintLayout) binding.specialistSection.specialistLayout;
                    constraintLayout.setVisibility(!booleanValue ? 8 : 0);
                }
                break;
        }
    }
}
