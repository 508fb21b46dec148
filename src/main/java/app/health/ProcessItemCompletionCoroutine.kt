/*
 * Logs a completion event and then sends discovery completion. On an error it logs and sets
 * completionSent to false. On success with true data it logs a plan-prescribed event and calls
 * appFeatures.
 */
package app.health

import app.result.Result2 as Result

internal suspend fun MoveDiscoveryViewModel.processItemCompletionCoroutine() {
    moveDiscoveryEvents.logEventWithDefaults(eventName = "MA_discovery_completion", category = "Discovery")
    when (val result = sendDiscoveryCompletionUseCase()) {
        is Result.ErrorResult -> {
            logger.error("Error sending discovery completion")
            // Only the error branch clears completionSent; a false success or any other result
            // leaves the flag unchanged.
            completionSent = false
        }

        is Result.Success -> {
            logger.debug("Discovery completion sent successfully")
            if (result.data) {
                logger.debug("Discovery completion accepted, calling member info use case to refresh data")
                moveDiscoveryEvents.logEventWithDefaults(
                    eventName = "MA_discovery_plan_prescribed",
                    category = "Discovery",
                )
                appFeatures()
            }
        }

        else -> {}
    }
}
