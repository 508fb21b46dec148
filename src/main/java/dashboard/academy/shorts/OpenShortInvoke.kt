/*
 * Opens one short by id, passing its media to the request's repository and returning that result
 * untyped.
 */
package dashboard.academy.shorts

import app.session.SourceBody

internal class OpenShortInvoke(
    private val request: OpenShortRequest,
    private val shortId: Int,
    private val media: SourceBody,
) {
    suspend operator fun invoke() : Any? {
        return request.repository.openShort(shortId, media)
    }
}
