/*
 * Retrofit call that fetches a program's component, with the given UUID placed into the path
 * segment.
 */
package app.wearable.healthsetup

import component.ComponentResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ProgramComponentApi {
    @GET("v1/programs/{program_uuid}/component")
    suspend fun getProgramComponent(
        @Path("program_uuid") programUuid: String,
    ): Response<ComponentResponse>
}
