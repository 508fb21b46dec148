/*
 * Callable that records a "badges" section entry and turns the captured badges response into a
 * section model, returning null when no response was captured.
 */
package app.sections

import app.badges.toSectionModel
import app.badges2.BadgesResponse
import app.badges3.Badges
import app.home.data.HomeDataInfo

class BadgesTrackingFunction(
    private val destinationDatabaseId: MutableList<HomeDataInfo>,
    private val message: Int,
    private val destinationClassName: BadgesResponse?,
) : (BadgesResponse) -> Badges? {

    override fun invoke(it: BadgesResponse): Badges? {
        // The entry is added even when the response is null, with a null order; the invoke
        // argument is not read.
        destinationDatabaseId.add(HomeDataInfo("badges", message, destinationClassName?.order))
        return destinationClassName?.let {
            it.toSectionModel()
        }
    }
}
