/*
 * Holds eight string lists, one per JSON key. The @Json names keep the spaces, dot and underscore
 * those keys contain, which Kotlin property names cannot.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Any absent or null key leaves its list null.
 */
@JsonClass(generateAdapter = true)
data class DetailDataSource(

    @Json(name = "Biological Ref. Range")
    val biologicalRefRange: List<String>?,

    @Json(name = "Result")
    val result: List<String>?,

    @Json(name = "Test Name")
    val testName: List<String>?,

    @Json(name = "Unit")
    val unit: List<String>?,

    @Json(name = "Comments")
    val comment: List<String>?,

    @Json(name = "Abnormal")
    val abnormal: List<String>?,

    @Json(name = "Condition")
    val condition: List<String>?,

    @Json(name = "Color_Condition")
    val colorCondition: List<String>?
)
