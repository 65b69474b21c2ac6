package dev.quatavel.heal.features.home.chatlist

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView

/** Colours a chat row's card border from a colour resource, as the row binders mark an active or expired chat. */
fun MaterialCardView.setStrokeColorResource(@ColorRes colorRes: Int) = setStrokeColor(ContextCompat.getColor(context, colorRes))
