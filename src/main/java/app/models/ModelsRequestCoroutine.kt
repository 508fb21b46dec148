/*
 * Suspends while the holder's payload, cast to ComputerVisionModelsApi, fetches the models for the
 * given request type; a payload of any other type fails the cast.
 */
package app.models

import app.computervision.api.ComputerVisionModelsApi
import auth.emailpassword.EmailPasswordEnvironmentRequest

suspend fun ModelsRequestCoroutine(
    requestType: String?,
    serviceHolder: EmailPasswordEnvironmentRequest,
) = (serviceHolder.payload as ComputerVisionModelsApi)
    .getComputerVisionModels(requestType)
