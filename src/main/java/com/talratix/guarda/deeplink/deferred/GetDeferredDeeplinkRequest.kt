/*
 * Runs the endpoint call through the base request's apiCall and tags it with the deep-link service
 * code. Calling the object as a function performs the fetch.
 */
package com.talratix.guarda.deeplink.deferred

import com.talratix.guarda.network.events.ServiceCode
import app.network.request.BaseRequest

class GetDeferredDeeplinkRequest(private val deferredApiService: DeferredDeeplinkEndpoints) :
    BaseRequest<DeferredDeeplinkResponse>() {

    override val serviceCode get() = ServiceCode.DEEP_LINK_GET

    suspend operator fun invoke() = apiCall {
        deferredApiService.getDeferredDeeplink()
    }
}
