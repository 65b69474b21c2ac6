package dev.quatavel.heal.helper

/** The remaining uses of a package service: "3" gives "Remaining : 3". */
fun formatRemaining(count: String): String = "Remaining : $count"
