/*
 * Declares the Retrofit endpoints for the hub: getting the hub (annotated with LanguageParameter),
 * posting program interest as the request body, and posting to triage. Each returns a raw Response
 * for the caller to inspect.
 */
package app.hub2

import app.triage.TriageHelperResponse
import programs.interest.SetProgramInterestRequestBody
import requestparams.LanguageParameter
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface HubService {

	@GET("v2/hub")
	@LanguageParameter
	suspend fun getHub(): Response<HubResponse>

	@POST("v1/program-interest")
	suspend fun postProgramInterest(
		@Body
		programInterestedRequestBody: SetProgramInterestRequestBody
	): Response<Unit>

	@POST("v1/triage")
	suspend fun getTriage(): Response<TriageHelperResponse>
}
