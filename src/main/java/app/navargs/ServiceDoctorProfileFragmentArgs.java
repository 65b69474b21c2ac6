/*
 * Holds two navigation arguments, a profile id and a package data object, and rebuilds them from a
 * Bundle. fromBundle reads the keys id and my_package_ui_data, throws when either is missing, and
 * then passes both values to the constructor. equals, hashCode and toString give value semantics
 * over the pair.
 */
package app.navargs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import dev.quatavel.heal.domain.belmedex.model.MyPackageUiData;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceDoctorProfileFragmentArgs implements NavArgs {

    public final MyPackageUiData myPackageUiData;

    public final long profileId;

    public static final ServiceDoctorProfileFragmentArgs fromBundle(Bundle bundle) {
        long profileId;
        // Setting the class loader lets the Bundle unmarshal the app's own Parcelable class when
        // the value is read below.
        bundle.setClassLoader(ServiceDoctorProfileFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("id")) {
            profileId = bundle.getLong("id");
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        MyPackageUiData myPackageUiData;
        if (bundle.containsKey("my_package_ui_data")) {
            // This checks the declared class, not the stored value, so it gives the same answer on
            // every call, and the stored object is only cast.
            if (!(Parcelable.class.isAssignableFrom(MyPackageUiData.class)) && !java.io.Serializable.class.isAssignableFrom(MyPackageUiData.class)) {
                throw new UnsupportedOperationException(MyPackageUiData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // The key may be present with a null value, in which case myPackageUiData is null;
                // both hashCode and equals handle that case.
                myPackageUiData = (MyPackageUiData) bundle.get("my_package_ui_data");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"my_package_ui_data\" is missing and does not have an android:defaultValue");
        }
        return new ServiceDoctorProfileFragmentArgs(profileId, myPackageUiData);
    }

    @Override
    public String toString() {
        // The profile id is printed under its bundle key, id.
        return "ServiceDoctorProfileFragmentArgs(" +
                "id=" + this.profileId + ", myPackageUiData=" + this.myPackageUiData +
                ')';
    }

    public ServiceDoctorProfileFragmentArgs(long profileId, MyPackageUiData myPackageUiData) {
        this.profileId = profileId;
        this.myPackageUiData = myPackageUiData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof ServiceDoctorProfileFragmentArgs)) return false;

        ServiceDoctorProfileFragmentArgs other = (ServiceDoctorProfileFragmentArgs) o;
        if (this.profileId != other.profileId) {
            return false;
        }
        if (!(Intrinsics.areEqual(this.myPackageUiData, other.myPackageUiData))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // For example, profileId 5 with null data gives 31*0+5 = 5, then 31*5+0 = 155.
        result = 31 * result + Long.hashCode(this.profileId);
        result = 31 * result + ((this.myPackageUiData == null) ? 0 : this.myPackageUiData.hashCode());
        return result;
    }
}
