/*
 * Declares two Retrofit suspend POST calls that each send one request body and return only a
 * Response<Unit>, with no decoded payload.
 */
package api2

import app.session4.MetricsRequestBody
import app.telemetry.TelemetryRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TelemetryApi {
    @POST("v1/bloom-firmware/telemetry")
    suspend fun postTelemetry(@Body telemetryRequestBody: TelemetryRequestBody): Response<Unit>

    @POST("v1/bloom-pod-session/metrics")
    suspend fun postMetrics(@Body metricsRequestBody: MetricsRequestBody): Response<Unit>
}
