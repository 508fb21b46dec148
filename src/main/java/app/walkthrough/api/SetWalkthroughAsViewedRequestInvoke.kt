/*
 * Posts the stored viewed body through the request's payload, which must implement WalkthroughApi,
 * or the cast throws.
 */
package app.walkthrough.api

import pending.actions.PendingActionServiceCodeRequest
import walkthrough.WalkthroughViewedBody

class SetWalkthroughAsViewedRequestInvoke(
    private val api: PendingActionServiceCodeRequest,
    private val body: WalkthroughViewedBody
) {
    suspend operator fun invoke() = (api.payload as WalkthroughApi).setWalkthroughViewed(body)
}
