package com.talratix.guarda.activation.journey.logic.assign

import app.ext.toEmptyResult
import app.result.Result2
import retrofit2.Response
import servicecode.ServiceCodeRouter

/**
 * Assigns the activation journey (PATCH v1/activation-journey/assign): whether it is enabled and
 * whether its PT step is a video. The request's payload is the ActivationJourneyApi.
 */
class AssignActivationJourneyUseCase(
    private val request: ServiceCodeRouter,
) {
    suspend fun updateActivation(firstClick: Boolean, showKitMethod: Boolean): Result2<Unit> =
        request.apiCall {
            AssignActivationJourneyCoroutine(request, firstClick, showKitMethod)() as Response<Any>
        }.toEmptyResult()
}
