/*
 * Holds string resource ids for the texts of the reschedule screens.
 */
package app.reschedule2

data class RescheduleCallStrings(
    val topNavigationBarTitle: Int,
    val titleKeepPt: Int,
    val titleChoosePt: Int,
    val descriptionChoosePt: Int,
    val titleMeetPt: Int,
)
