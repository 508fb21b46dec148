/*
 * Captures the arguments for a single topics-page request. When invoke runs, it casts the source's
 * payload to TopicsApi and forwards them to fetchTopics.
 */
package dashboard.academy.topics

import app.chat.highlight.ServiceCodeSource
import retrofit2.Response

class TopicsRequestInvoker(
    private val request: ServiceCodeSource,
    private val topicId: Int,
    private val page: Int,
    private val perPage: Int,
    private val type: String
) {
    suspend fun invoke(): Response<TopicsResponse> {
        // Throws ClassCastException if request.payload does not implement TopicsApi.
        return (request.payload as TopicsApi).fetchTopics(topicId, page, perPage, type)
    }
}
