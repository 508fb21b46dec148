/*
 * Groups the string resource ids for the enrollment screens' titles and descriptions, so a unit
 * type can swap its whole text set at once.
 */
package app.enrollment.strings

import androidx.annotation.StringRes

/**
 * Only descriptionShipKit is nullable, and moveStrings sets it to null.
 */
internal data class EnrollmentStrings(
    @StringRes val areaOfConcernDescription: Int,
    @StringRes val titleShipKit: Int,
    @StringRes val descriptionShipKit: Int?,
    @StringRes val titleChoosePt: Int,
    @StringRes val descriptionChoosePt: Int,
    @StringRes val titleMeetPt: Int,
    @StringRes val demographicsTitle: Int,
    @StringRes val demographicsDescription: Int,
    @StringRes val titleWhereDoYouFeelPain: Int,
    @StringRes val descriptionWhereDoYouFeelPain: Int,
    @StringRes val titleKeepPt: Int,
)
