package app.profile2

import app.profile.api.ProfileApi
import engagement.EngagementServiceCodeProvider

/**
 * Suspend body run when the insurance info request is invoked.
 */
class SaveInsuranceInfoContinuation(
    private val requestHolder: EngagementServiceCodeProvider,
    private val request: InsuranceInfoBody
) {
    /**
     * Throws ClassCastException unless the holder's origin is a ProfileApi.
     */
    suspend fun invoke() = (requestHolder.origin as ProfileApi).postInsuranceInfo(request)
}
