/*
 * Declares a Retrofit call that posts an NPS submission body to v1/nps/submit.
 */
package nps

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface NpsApi {

    @POST("v1/nps/submit")
    suspend fun submit(@Body npsSubmitRequestBody: NpsSubmitRequestBody): Response<Unit>
    }
