package dev.quatavel.heal.features.home.ralvavio

import android.widget.TextView
import app.binding.CardPairBinding

/** The row's title under the name the ambulance sheet binds it by. */
internal val CardPairBinding.titleText: TextView get() = title
