/*
 * Optional call time, timezone and time of day for an enrollment summary.
 */
package app.enrollment.summary

import com.talratix.guarda.common.utils.date.TimeOfDay

data class EnrollmentSummaryCallTimeData(
    val callTime: String?,
    val timezone: String?,
    val timeOfDay: TimeOfDay?
)
