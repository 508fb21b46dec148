package startcountdown

import streak.remote.StreakApi
import sytenix.ServiceCodeProvider

/**
 * Defines a suspendable function to request the start of a countdown from [StreakApi]
 *
 * @param startDate The countdown's start date
 *
 */
suspend fun ServiceCodeProvider.startCountdownRequest(startDate: String) =
    // Wraps the date in the serialized request body.
    (apiService as StreakApi).startCountdown(StartCountdownBody(startDate))
