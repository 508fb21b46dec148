/*
 * Builds one telemetry request from the member preferences, the bloom session id, the OS release
 * and the app version name, then adds the given frames. It posts the request through the telemetry
 * service's apiCall wrapper and converts the call's result with toEmptyResult.
 */
package app.device2

import android.os.Build
import api2.TelemetryApi
import app.academy.watchedtime.ServiceEndpoints
import app.ext.toEmptyResult
import app.info.AppInfo
import app.preferences2.MemberPreferences
import app.storage.bloom.BloomSessionPreferences
import app.telemetry.Telemetry
import app.telemetry.TelemetryRequestBody
import retrofit2.Response

/**
 * Uploads the pod's telemetry frames to v1/bloom-firmware/telemetry (moved out of DeviceInfoCallback,
 * where R8 had merged it with an HTTP callback).
 */
class SendTelemetryEventsUseCase {

    private lateinit var telemetryService: ServiceEndpoints
    private lateinit var settingsRepository: MemberPreferences
    private lateinit var bloomRepo: BloomSessionPreferences
    private lateinit var deviceInfo: AppInfo

    constructor(
        telemetryService: ServiceEndpoints,
        appSharedPreferences: MemberPreferences,
        bloomSessionPreferences: BloomSessionPreferences,
        deviceInfo: AppInfo
    ) {
        this.telemetryService = telemetryService
        this.settingsRepository = appSharedPreferences
        this.bloomRepo = bloomSessionPreferences
        this.deviceInfo = deviceInfo
    }

    /**
     * Suspends until the session id is available.
     */
    suspend fun fetchDeviceInfo(entries: ArrayList<Telemetry>) = run {

        // The fields are read anew on each call, so a later change to region, language or sensor
        // shows up in the next upload. If no sensor or no firmware version is stored, an empty
        // string is sent.
        val reqBody = TelemetryRequestBody(
            settingsRepository.deepLinkRegion,
            settingsRepository.eligibleForPrograms,
            settingsRepository.currentAppLanguage,
            bloomRepo.sessionId.get(),
            "android",
            Build.VERSION.RELEASE,
            deviceInfo.versionName,
            settingsRepository.bloomSensor?.firmwareVersion ?: "",
            entries
        )

        // endpoints is cast to TelemetryApi, and the response is cast to Response<Any> so that it
        // fits apiCall.
        telemetryService.apiCall { (telemetryService.endpoints as TelemetryApi).postTelemetry(reqBody) as Response<Any> }.toEmptyResult()
    }
}
