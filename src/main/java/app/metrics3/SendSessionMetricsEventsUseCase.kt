/*
 * Collects member, session, device and app details and joins them with the caller's calibration
 * data and metric events into one request body. It then posts that body through the injected
 * request wrapper. Every value is read when the use case is called, so each call reflects the
 * current preferences and clock.
 */
package app.metrics3

import android.os.Build
import api2.TelemetryApi
import app.booking.slot.TimestampUtils
import app.ext.toResult
import app.gamestate.calc.Metric
import app.info.AppInfo
import app.preferences2.MemberPreferences
import app.session4.CalibrationMetadata
import app.session4.MetricValue
import app.session4.MetricsRequestBody
import app.storage.bloom.BloomSessionPreferences
import retrofit2.Response

class SendSessionMetricsEventsUseCase(
    private val apiService: SessionMetricsApiCall,
    private val appSharedPreferences: MemberPreferences,
    private val bloomSessionPreferences: BloomSessionPreferences,
    private val deviceInfo: AppInfo,
    private val dateProvider: TimestampUtils
) {

    /**
     * The return value is whatever toResult makes of the wrapper's response.
     */
    suspend operator fun invoke(
        events: ArrayList<Metric>,
        calibrationId: Int,
        treatmentDay: Int,
        transferId: Int,
        secondPointAt: String,
        type: Int,
        serialNumber: String,
        firmware: String
    ): Any? {
        val region = appSharedPreferences.deepLinkRegion.toString()
        val isWorkflowCareMember = appSharedPreferences.eligibleForPrograms
        val leanOnMeConsent = appSharedPreferences.currentAppLanguage
        val sessionId = bloomSessionPreferences.sessionId.get()
        val osVersion = Build.VERSION.RELEASE
        val os = "android"
        // An empty string is sent when no sensor is stored.
        val sensorFirmwareVersion = appSharedPreferences.bloomSensor?.firmwareVersion ?: ""
        val appVersion = deviceInfo.versionName
        val sessionState = true
        // This is the wall-clock time when the body is built, not when the events occurred.
        val deviceTime = System.currentTimeMillis()
        val metadata = CalibrationMetadata(serialNumber, firmware)
        // Each event becomes one MetricValue, in input order, so an empty list sends no metrics.
        val metrics = events.map {
            MetricValue(it.qualifiedName, it.intValue, it.stringValue, it.floatValue)
        }

        // The arguments are positional, so they must follow the constructor's order. Swapping two
        // of the same type would still compile and send the wrong fields.
        val requestBody = MetricsRequestBody(
            region,
            isWorkflowCareMember,
            leanOnMeConsent,
            calibrationId,
            sessionId,
            treatmentDay,
            transferId,
            osVersion,
            os,
            sensorFirmwareVersion,
            appVersion,
            sessionState,
            secondPointAt,
            type,
            deviceTime,
            metadata,
            metrics
        )

        // If target is not a TelemetryApi, the cast throws before any request is sent.
        return apiService.apiCall { (apiService.target as TelemetryApi).postMetrics(requestBody) as Response<Any> }.toResult()
    }

}
