package dev.quatavel.heal.cache.database

import androidx.room.TypeConverter
import java.time.LocalDate

/**
 * Column conversions for AppDatabase: dates are stored as epoch days, string lists as
 * comma-joined text.
 */
class Converters {
    @TypeConverter
    fun fromLocalDate(date: LocalDate): Long = date.toEpochDay()

    @TypeConverter
    fun toLocalDate(epochDay: Long): LocalDate = LocalDate.ofEpochDay(epochDay)

    @TypeConverter
    fun fromStringList(list: List<String>): String = list.joinToString(",")

    /** Empty or NULL text reads as an empty list. */
    @TypeConverter
    fun toStringList(text: String?): List<String> =
        if (text.isNullOrEmpty()) emptyList() else text.split(",")
}
