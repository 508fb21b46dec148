package app.member

import hO.D_2
import jO.f_2
import login.config.MemberAppConfigResponse

/**
 * Member app configuration API
 */
interface MemberAppConfigApi {

    /**
     * Takes no parameters; the wrapped response carries the whole member app configuration.
     */
    @f_2("v1/member-app/config")
    suspend fun getMemberAppConfig(
    ): D_2<MemberAppConfigResponse>
}
