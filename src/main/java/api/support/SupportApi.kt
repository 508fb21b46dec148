/*
 * Declares the Retrofit endpoints for sending a support request and loading country data; both
 * suspend and return the raw Response, so callers check status and body themselves.
 */
package api.support

import app.contactsupport.ContactSupportRequestBody
import app.model3.Country
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SupportApi {
    @POST(value = "v1/support")
    suspend fun postSupportRequest(
        @Body contactSupportRequestBody: ContactSupportRequestBody
    ): Response<Unit>

    @GET(value = "v1/countries-data")
    suspend fun fetchCountries(): Response<List<Country>>
}
