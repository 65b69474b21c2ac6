/*
 * Sends a patient's name and hrn through a Parcel: writeToParcel writes name then hrn, and
 * CREATOR's constructor reads them back in that order.
 */
package dev.quatavel.heal.features.appointment.listing

import android.os.Parcel
import android.os.Parcelable

data class AppointmentPatient(val name: String, val hrn: String): Parcelable {
    /**
     * A null string read from the parcel throws here.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun describeContents(): Int {
        TODO("Not yet implemented")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(hrn)
    }

    companion object CREATOR : Parcelable.Creator<AppointmentPatient> {
        override fun createFromParcel(parcel: Parcel): AppointmentPatient {
            return AppointmentPatient(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentPatient?> {
            return arrayOfNulls(size)
        }
    }
}
