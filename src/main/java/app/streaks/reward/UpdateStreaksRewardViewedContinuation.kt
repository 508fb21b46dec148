package app.streaks.reward

import app.network.ApiProvider
import streak.remote.StreakApi

// Deferred backend call; the caller decides when to run it.
fun updateStreaksRewardViewedCall(provider: ApiProvider, streaksRewardViewedBody: StreaksRewardViewedBody): suspend () -> Any? =
        { (provider.api as StreakApi).markRewardViewed(streaksRewardViewedBody) }
