package app.ui2

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * The inflater of the view group's context, for inflating its children.
 */
val ViewGroup.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)
