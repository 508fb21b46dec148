/*
 * One summary item tagged by its data type. Every other field is nullable, and call-time details
 * sit in data.
 */
package app.enrollment.summary

import com.talratix.guarda.enrollment.logic.summary.domain.EnrollmentSummaryContentDataType

data class EnrollmentSummaryContentData(
    val type: EnrollmentSummaryContentDataType,
    val text: String?,
    val value: String?,
    val imageUrl: String?,
    val title: String?,
    val data: EnrollmentSummaryCallTimeData?,
    val description: String?,
    val icon: String?
)
