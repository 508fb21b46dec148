/*
 * Declares a Retrofit GET call that fetches computer-vision models, passing an optional source
 * query value.
 */
package app.computervision.api

import app.models.GetModelsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ComputerVisionModelsApi {
    @GET("thrive/v1/computer-vision/models")
    suspend fun getComputerVisionModels(@Query("source") source: String?): Response<GetModelsResponse>
}
