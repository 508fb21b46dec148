/*
 * Binds a repository and a request so that invoking it later posts that feedback as a suspend
 * call.
 */
package feedback2

import network.FeedbackRepository

internal class MoveFeedbackSuspendLambda(
    private val repository: FeedbackRepository,
    private val request: FeedbackRequestBody,
) {
    suspend operator fun invoke() = repository.service.postFeedback(request)
}
