package badges.assign

import app.badges.BadgesApi
import app.drararo.MilestonesServiceCodeProvider

class AssignBadgeRequestInvoke(
    private val badgeKey: String,
    private val service: MilestonesServiceCodeProvider
) {
    /**
     * This throws if service.api is not a BadgesApi.
     */
    suspend operator fun invoke() =
        (service.api as BadgesApi)
            .assignBadge(AssignBadgeRequestBody(badgeKey))
}
