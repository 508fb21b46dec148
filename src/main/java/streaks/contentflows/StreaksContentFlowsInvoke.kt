package streaks.contentflows

import streak.remote.StreakApi

class StreaksContentFlowsInvoke(streakApi: StreakApi) {

    private val api = streakApi

    // Builds the suspend call that loads the content flows with the given id
    fun invoke(contentId: String) = suspend {
        // The request runs each time the returned lambda is called, not when invoke builds it.
        api.fetchContentFlow(contentId)
    }

}
