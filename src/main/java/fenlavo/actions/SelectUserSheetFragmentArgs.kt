/*
 * Holds the arguments for the user selection sheet and rebuilds them from a navigation Bundle, in
 * which the patient array must be present under user_list and must not be null.
 */
package fenlavo.actions

import android.os.Bundle
import androidx.navigation.NavArgs
import dev.quatavel.heal.features.appointment.listing.AppointmentPatient

data class SelectUserSheetFragmentArgs(
  val userList: Array<AppointmentPatient>,
) : NavArgs {
  /**
   * Arrays compare by identity, so equals, hashCode and toString here use the array contents
   * instead; args with the same patients are therefore equal and have equal hashes.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SelectUserSheetFragmentArgs) return false

    if (!userList.contentEquals(other.userList)) return false
    return true
  }

  override fun hashCode(): Int = userList.contentHashCode()

  override fun toString(): String = "SelectUserSheetFragmentArgs(userList=${userList.contentToString()})"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectUserSheetFragmentArgs {
      // Setting the class loader lets the bundle unparcel AppointmentPatient objects. Each element
      // is then cast, and any element that is not an AppointmentPatient makes the cast throw.
      bundle.setClassLoader(SelectUserSheetFragmentArgs::class.java.classLoader)
      val __keyValue : Array<AppointmentPatient>?
      if (bundle.containsKey("user_list")) {
        __keyValue =
            bundle.getParcelableArray("user_list")?.map {
               it as AppointmentPatient
            }?.toTypedArray()

        if (__keyValue == null) {
          throw IllegalArgumentException("Argument \"user_list\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user_list\" is missing and does not have an android:defaultValue")
      }
      return SelectUserSheetFragmentArgs(__keyValue)
    }
  }
}
