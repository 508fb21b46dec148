/*
 * Academy summary with highlighted description fragments; the video and minute totals are
 * nullable.
 */
package app.report.weekly

data class SyteNixAcademy(
    val description: String,
    val descriptionHighlighted: List<String>,
    val totalVideos: Int?,
    val totalMinutes: Int?,
    val academyPhoto: String?
)
