package dev.quatavel.heal.features.home

import androidx.recyclerview.widget.ListAdapter

/** Shows items in this list, replacing the ones shown before. */
fun <T> ListAdapter<T, *>.setItems(items: List<T>) = submitList(items)
