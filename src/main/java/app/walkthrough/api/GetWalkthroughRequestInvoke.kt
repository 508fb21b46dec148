/*
 * Fetches the walkthrough through the event's target, which must be a WalkthroughApi.
 */
package app.walkthrough.api

import firmwareupdate.FirmwareUpdateEvent

class GetWalkthroughRequestInvoke(
    private val api: FirmwareUpdateEvent
) {
    suspend operator fun invoke() = (api.target as WalkthroughApi).getWalkthrough()
}
