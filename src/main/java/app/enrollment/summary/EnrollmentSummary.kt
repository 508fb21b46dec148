/*
 * Summary screen data: an optional title, subtitle and video URI, plus a list of content sections.
 */
package app.enrollment.summary

data class EnrollmentSummary(
    val title: String?,
    val subtitle: String?,
    val videoUri: String?,
    val content: ArrayList<EnrollmentSummaryContent>
)
