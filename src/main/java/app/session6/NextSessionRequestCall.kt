/*
 * On invoke, fetches the next session through the holder's endpoints.
 */
package app.session6

class NextSessionRequestCall(
    private val holder: NextSessionRequest,
) {
    suspend operator fun invoke() = holder.endpoints.getNextSession()
}
