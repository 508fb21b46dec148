/*
 * Declares a Retrofit suspend POST that sends a PriroVelToMarkRequestBody and returns a Response
 * without a body.
 */
package goals.api

import prirovel.PriroVelToMarkRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PriroVelApi {
    @POST("v3/personal-goals/mark")
    suspend fun markPriroVel(
        @Body priroVelToMarkRequestBody: PriroVelToMarkRequestBody
    ): Response<Unit>
}
