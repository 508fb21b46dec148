package app.device2

import android.os.Build
import app.ext.toEmptyResult
import app.http.HttpCall
import app.http.ResponseCallback
import app.info.AppInfo
import app.preferences2.MemberPreferences
import app.service.TelemetryService
import app.storage.bloom.BloomSessionPreferences
import app.telemetry.TelemetryRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.CountDownLatch

class DeviceInfoCallback : ResponseCallback {

    private lateinit var telemetryService: TelemetryService
    private lateinit var settingsRepository: MemberPreferences
    private lateinit var bloomRepo: BloomSessionPreferences
    private lateinit var deviceInfo: AppInfo

    /**
     * Constructor for fetchDeviceInfo only; the callback fields stay unset, so onFailure or
     * onResponse would throw.
     */
    constructor(
        telemetryService: TelemetryService,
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
    suspend fun fetchDeviceInfo(entries: ArrayList<*>) = run {

        val reqBody = TelemetryRequestBody(
            bluetoothDeviceId = settingsRepository.connectedAppDeviceId,
            eligibleForPrograms = settingsRepository.eligibleForPrograms,
            language = settingsRepository.currentAppLanguage,
            sessionId = bloomRepo.sessionId.get(),
            type = "android",
            version = Build.VERSION.RELEASE,
            versionName = deviceInfo.versionName,
            metadata = settingsRepository.batteryMetadata?.firmwareVersion ?: "",
            entries
        )

        toEmptyResult(telemetryService.apiCall { telemetryService.uploadInfo(reqBody) })
    }

    private lateinit var errors: ArrayList<IOException>
    private lateinit var latch: CountDownLatch
    private lateinit var key: String
    private lateinit var results: ArrayList<Map<String, String>>

    /**
     * Constructor for the HTTP callback only; the telemetry fields stay unset, so fetchDeviceInfo
     * would throw.
     */
    constructor(responseLogger: ResponseLogger, errors: ArrayList<IOException>, latch: CountDownLatch, key: String, results: ArrayList<Map<String, String>>)
    {
        this.errors = errors
        this.latch = latch
        this.key = key
        this.results = results
    }

    override fun onFailure(call: HttpCall, e: IOException) {
        // errors is shared by several callbacks, so adds lock on the list.
        synchronized(errors) { errors.add(e) }
        // Counts down on failure too, so a waiter is released once every call ends either way.
        latch.countDown()
    }

    override fun onResponse(call: HttpCall, response: Response) {
        ResponseLogger.handleResponse(response, key, results, errors)
        // Runs after handleResponse, so a waiter on latch sees the recorded result or error.
        latch.countDown()
    }
}
