/*
 * Carries the two navigation arguments for moving from the service detail screen to the service
 * doctor profile screen, and turns them into a Bundle when the navigation framework asks for one.
 * The action id and the argument keys must match the navigation graph, because the destination
 * reads the values back by these same keys. Equality and hashing cover both fields, so two
 * instances with the same id and package data are interchangeable.
 */
package app.nav.mypackage;

import android.os.Bundle;
import android.os.Parcelable;

import com.punhlaing.healapp.R;

import dev.quatavel.heal.domain.belmedex.model.MyPackageUiData;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class ActionServiceDetailFragmentToServiceDoctorProfileFragment implements androidx.navigation.NavDirections {
    public final long id;
    public final MyPackageUiData myPackageUiData;

    @Override
    public int getActionId() {
        return R.id.action_serviceDetailFragment_to_serviceDoctorProfileFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle;
        (bundle = new Bundle()).putLong("id", this.id);
        // The check is on the class, not on the value, so every call takes the same branch; a null
        // myPackageUiData is still put under the key.
        if (Parcelable.class.isAssignableFrom(MyPackageUiData.class)) {
            bundle.putParcelable("my_package_ui_data", ((Parcelable) (Object) this.myPackageUiData));
        } else {
            if (!Serializable.class.isAssignableFrom(MyPackageUiData.class)) {
                // Reached only when the type is neither Parcelable nor Serializable; the message
                // is the class name followed by this text.
                throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(MyPackageUiData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("my_package_ui_data", ((Serializable) (Object) this.myPackageUiData));
        }
        return bundle;
    }

    public ActionServiceDetailFragmentToServiceDoctorProfileFragment(long id, MyPackageUiData myPackageUiData) {
        this.id = id;
        this.myPackageUiData = myPackageUiData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionServiceDetailFragmentToServiceDoctorProfileFragment)) {
            return false;
        } else {
            if (this.id != ((ActionServiceDetailFragmentToServiceDoctorProfileFragment)other).id) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.myPackageUiData, ((ActionServiceDetailFragmentToServiceDoctorProfileFragment)other).myPackageUiData)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: id 3 with null package data gives Long.hashCode(3) * 31 + 0 = 93.
        int result = Long.hashCode(this.id) * 31;
        MyPackageUiData uiData = this.myPackageUiData;
        return result + (uiData == null ? 0 : uiData.hashCode());
    }

    @Override
    public String toString() {
        return ObjectUtils.newBuilder("ActionServiceDetailFragmentToServiceDoctorProfileFragment(id=").append(this.id)
                .append(", myPackageUiData=").append(this.myPackageUiData).append(')').toString();
    }
}
