package pelvic.api

import requestparams.LanguageParameter
import pelvic.profile.submit.SubmitJalnoVanResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** API interface for Pelvic Profile Forms. */
interface JalnoVanApi {

    /**
     * The body is a free-form map, so key names and value types are not checked at compile time.
     * The token is placed in the URL path. The map's values keep their declared type (no wildcard),
     * which Retrofit requires of a body.
     */
    @POST("v1/bloom/forms/{token}/submit-pelvic-profile")
    @LanguageParameter
    suspend fun submitJalnoVan(
        @Path("token") token: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Response<SubmitJalnoVanResponse>
}
