/*
 * Callable that records a "treatment_status" section entry and builds a TreatmentStatus from the
 * captured response's completed sessions and last session, returning null when no response was
 * captured.
 */
package app.sections

import app.home.data.HomeDataInfo

class TreatmentStatusFunction(
    private val destinationDatabaseId: ArrayList<HomeDataInfo>,
    private val message: Int,
    private val destinationClassName: TreatmentStatusResponse?,
) : (TreatmentStatusResponse) -> TreatmentStatus? {

    override fun invoke(it: TreatmentStatusResponse): TreatmentStatus? {
        destinationDatabaseId.add(HomeDataInfo("treatment_status", message, destinationClassName?.order))
        return destinationClassName?.let { TreatmentStatus(
            it.getCompletedSessions(), it.getLastSession()
        ) }
    }
}
