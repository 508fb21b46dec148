/*
 * Badge section text plus a badge count kept separately from the mutable badges list.
 */
package app.report.weekly

data class SyteNixBadges(
    val description: String,
    val descriptionHighlighted: List<String>,
    val totalBadges: Int,
    val badges: ArrayList<BadgeImage>
)
