/*
 * Retrofit endpoint that fetches information for one program for a given date query, returning the
 * raw Response so callers can inspect its status.
 */
package app.program.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import mibero.MibeRoInfoResponse

internal interface ProgramInformationApi {

    @GET("v1/loki/program-information/{program_id}")
    suspend fun getProgramInformation(
        @Path("program_id") programId: String,
        @Query("date") date: String,
    ): Response<MibeRoInfoResponse>
}
