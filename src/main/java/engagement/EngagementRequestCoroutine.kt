/*
 * A suspend lambda that treats the request's origin as an EngagementApi and returns the result of
 * fetchEngagement.
 */
package engagement

import app.engagement.EngagementApi

class EngagementRequestCoroutine(
    private val request: EngagementServiceCodeProvider
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val repo = request.origin as EngagementApi
        return repo.fetchEngagement()
    }
}
