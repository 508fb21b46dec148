package badges.assign

import app.badges.BadgesApi
import app.drararo.MilestonesServiceCodeProvider

class AssignBadgeRequestInvoke(
    private val badgeKey: String,
    private val service: MilestonesServiceCodeProvider
) {
    /**
     * This throws if service.target is not a BadgesApi.
     */
    suspend operator fun invoke() =
        (service.target as BadgesApi)
            .assignBadge(AssignBadgeRequestBody(badgeKey))
}
