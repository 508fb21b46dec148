/*
 * Calls getMemberInfo on the provider's endpoints, cast to AppApi.
 */
package app.memberinfo

import app.api2.AppApi
import health.acc.ServiceCodeProvider

internal class MemberInfoRequest(
    private val request: ServiceCodeProvider
) {
    suspend operator fun invoke() = (request.endpoints as AppApi).getMemberInfo()
}
