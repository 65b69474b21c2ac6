/*
 * Copies a User into the views of a DialogBinding: a prefixed registration number, title plus
 * name, corporate name, and the avatar when one is present.
 */
package dev.quatavel.heal

import android.widget.TextView
import app.binding.DialogBinding
import com.google.android.material.imageview.ShapeableImageView
import com.punhlaing.healapp.R
import dev.quatavel.heal.appbase.extensions.loadImageWithFallback
import dev.quatavel.heal.domain.profile.model.User

fun bindHeader(
    binding: DialogBinding,
    user: User
) {
    // The literal "HRN - " comes before the number, so a number of 1234 shows as "HRN - 1234".
    binding.textView2.text = "HRN - " + user.hospitalRegistrationNumber

    (binding.quinaryView as TextView).text = "${user.userTitle} ${user.name}"

    val textView7 = binding.textView1
    textView7.setText(user.corporateName)

    // Only load the avatar when the user has one
    if (user.userAvatar.length > 0) {
        (binding.tertiaryView as ShapeableImageView).loadImageWithFallback(user.userAvatar, R.drawable.ic_launcher)
    }
}
