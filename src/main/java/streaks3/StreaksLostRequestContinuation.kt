package streaks3

import streak.remote.StreakApi
import streaks.GetStreaksLostRequest

// Request block run by GetStreaksLostRequest: fetches the lost streak from the API.
fun streaksLostRequestContinuation(request: GetStreaksLostRequest): suspend () -> Any? =
    { (request.source as StreakApi).getStreaksLost() }
