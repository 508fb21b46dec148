package app.account.programs

import app.api2.AppApi

/**
 * Loads the member programs info through the api held by the request.
 */
class MemberProgramsRequestContinuation(
    val request: ServiceCodeProvider
) {

    /**
     * request.request must be an AppApi, otherwise the cast throws ClassCastException.
     */
    suspend operator fun invoke() = (request.request as AppApi).getProgramsInfo()
}
