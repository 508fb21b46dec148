/*
 * Reports an academy story as watched through the API client, returning an empty result; the
 * companion maps plan status to an analytics property.
 */
package dashboard.academy.story

import app.account.programs.ServiceCodeProvider
import app.analytics6.AnalyticsTracker
import app.ext.toEmptyResult

// Holds either the analytics tracker or the API client, depending on the constructor used.
class WatchStoryUseCase private constructor(
    private val dependency: Any
) {

    constructor(analyticsEvents: AnalyticsTracker) : this(dependency = analyticsEvents)

    constructor(apiClient: ServiceCodeProvider) : this(dependency = apiClient)

    /**
     * Precondition: the instance must come from the ServiceCodeProvider constructor, or the cast
     * throws ClassCastException.
     */
    suspend fun fetchStory(storyId: Int) = (dependency as ServiceCodeProvider).let { apiClient ->
        apiClient.apiCall {
            apiClient.academyStoryWatch(storyId)
        }.toEmptyResult()
    }

    companion object {
        /**
         * Example: true gives members_status to has_plan, false gives members_status to discovery.
         */
        fun Boolean.membersStatusProperty(): Pair<String, String> =
            "members_status" to when (this) {
                true -> "has_plan"
                false -> "discovery"
            }
    }
}
