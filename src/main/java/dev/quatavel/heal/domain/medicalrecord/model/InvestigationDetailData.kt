/*
 * Serializable result row for one investigation test; every field, even abnormal and
 * colorCondition, is a string.
 */
package dev.quatavel.heal.domain.medicalrecord.model

import java.io.Serializable

data class InvestigationDetailData(
    val testName: String,
    val result: String,
    val unit: String,
    val biologicalRefRange: String,
    val comment: String,
    val abnormal: String,
    val colorCondition: String,
) : Serializable
