/*
 * Fetches member app config through the resolver's payload, which must be a MemberAppConfigApi or
 * the cast throws.
 */
package login.config

import app.member.MemberAppConfigApi
import session.ServiceCodeResolver

internal suspend fun getMemberAppConfigRequest(
    request: ServiceCodeResolver,
): Any? {
    val memberApi = request.payload as MemberAppConfigApi
    return memberApi.getMemberAppConfig()
}
