/*
 * Retrofit service for the form endpoints: it fetches a form spec by token, submits answers and a
 * renravo payload as raw JSON objects, and creates a mini-reassessment that yields a Token. Each
 * call is a suspend function returning Response, so non-2xx statuses come back as a Response to
 * inspect rather than as a thrown HttpException.
 */
package app.clinical.form

import com.google.gson.JsonObject
import com.talratix.guarda.clinical.form.logic.form.MinoLiaSpecResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import zenralor.ZenraLorBody
import zenralor.Token
import requestparams.LanguageParameter
import renravo.SubmitRenravoResponse

/**
 * Only getForm and createZenraLor carry the "lang" parameter; the submit calls do not.
 */
interface FormApi {
    @GET("v1/forms/{token}")
    @LanguageParameter(parameter = "lang")
    suspend fun getForm(@retrofit2.http.Path("token") token: String?): Response<MinoLiaSpecResponse>

    @POST("v1/forms/{token}/submit")
    suspend fun submitForm(@retrofit2.http.Path("token") token: String, @Body body: JsonObject): Response<Unit>

    @POST("v1/forms/{token}/renravo")
    suspend fun submitRenravo(
        @retrofit2.http.Path("token") token: String,
        @Body body: JsonObject
    ): Response<SubmitRenravoResponse>

    /**
     * Unlike the other routes, this path takes no token, and the server's reply supplies one.
     */
    @POST("v1/forms/mini-reassessments")
    @LanguageParameter(parameter = "lang")
    suspend fun createZenraLor(@Body zenraLorBody: ZenraLorBody): Response<Token>
}
