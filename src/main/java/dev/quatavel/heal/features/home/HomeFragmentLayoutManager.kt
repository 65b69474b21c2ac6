package dev.quatavel.heal.features.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class HomeFragmentLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    // Each item spans two thirds of the list width
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // For example, a width of 900 gives 900 - 300 = 600. Returning true accepts the rewritten
        // params.
        lp.width = width - width/3
        return true
    }
}
