/*
 * One summary section: a content type paired with a mutable list of its data items.
 */
package app.enrollment.summary

import com.talratix.guarda.enrollment.logic.summary.domain.EnrollmentSummaryContentType

data class EnrollmentSummaryContent(
    val type: EnrollmentSummaryContentType,
    val data: ArrayList<EnrollmentSummaryContentData>
)
