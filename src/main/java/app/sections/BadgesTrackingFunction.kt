package app.sections

import app.badges.BadgeMapper
import app.badges2.BadgesResponse
import app.home.data.HomeDataInfo

class BadgesTrackingFunction(
    private val destinationDatabaseId: MutableList<HomeDataInfo>,
    private val message: Int,
    private val destinationClassName: BadgesResponse?,
) : (BadgesResponse) -> BadgesTracking? {

    override fun invoke(it: BadgesResponse): BadgesTracking? {
        // Recorded before the null check, so "badges" gets an entry even when the response is
        // absent, with a null order.
        destinationDatabaseId.add(HomeDataInfo("badges", message, destinationClassName?.order))
        return destinationClassName?.let {
            BadgeMapper.toSectionModel(it)
        }
    }
}
