/*
 * Casts the provider's owner to BloomApi and posts the request; any other owner type throws.
 */
package app.session.startsession

import app.workout.ServiceCodeProvider
import bloom.api.BloomApi

suspend fun invokeStartSessionRequest(provider: ServiceCodeProvider, request: StartSessionRequestBody) = (provider.owner as BloomApi).postBloomResults(request)
