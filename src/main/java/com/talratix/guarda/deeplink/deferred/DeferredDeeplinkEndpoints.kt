/*
 * Declares the Retrofit GET call to /link/get that returns the deferred deep link response.
 */
package com.talratix.guarda.deeplink.deferred

import retrofit2.Response
import retrofit2.http.GET

interface DeferredDeeplinkEndpoints {

    @GET("/link/get")
    suspend fun getDeferredDeeplink(): Response<DeferredDeeplinkResponse>
}
