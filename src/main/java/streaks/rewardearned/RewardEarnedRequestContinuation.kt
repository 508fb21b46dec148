/*
 * Casts endpoints to StreakApi and returns its getRewardEarned result; any other type throws
 * ClassCastException.
 */
package streaks.rewardearned

import app.academy.watchedtime.ServiceEndpoints
import streak.remote.StreakApi

internal suspend fun ServiceEndpoints.rewardEarnedRequest(): Any? {
    return (endpoints as StreakApi).getRewardEarned()
}
