/*
 * Calls the streak activation-info endpoint through the provider's payload, which must be a
 * StreakApi.
 */
package app.streaks.intro

import login.tablet.ServiceCodeProvider
import streak.remote.StreakApi

class StreaksIntroRequestInvoke(
    private val api: ServiceCodeProvider
) {
    suspend operator fun invoke() = (api.payload as StreakApi).getActivationInfo()
}
