/*
 * Wraps one telemetry body as a suspend function that posts it through the API client and returns
 * the response.
 */
package session.telemetry

import api2.TelemetryApi
import app.network.ApiClient
import app.telemetry.TelemetryRequestBody

class TelemetryRequestContinuation(
    private val client: ApiClient<TelemetryApi>,
    private val event: TelemetryRequestBody
) : suspend () -> Any {
    override suspend operator fun invoke(): Any {
        return client.service.postTelemetry(event)
    }
}
