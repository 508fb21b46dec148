/*
 * Turns the stored paired wearable into a flow of connection results, and logs demo-session
 * analytics events. ConnectWearableUseCase reads the paired device once, then maps each
 * observeDevice emission in order, applying the connect config after a success and replacing
 * failures with FALLBACK. DemoSessionTracker tags each event with the activation variant before
 * passing it to the analytics tracker.
 */
package wearable.usecases

import app.result.Result2 as ApiResult
import app.result.ApiResultFallback as FALLBACK
import app.analytics6.AnalyticsTracker
import app.ext.getLogger
import app.featureflags.MoveRemoteFeatureToggle
import app.preferences2.MovePreferences
import app.preferences2.WearablePreferences
import app.wear.config.WearConfig
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.move.common.SessionOrigin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import wear.WearableConnection
import java.util.HashMap

class ConnectWearableUseCase(
    private val wearablePreference: WearablePreferences,
    private val wearConfig: WearConfig,
    private val wear: WearableConnection
) {

    /**
     * Emits NotPairResult once when no wearable is paired; otherwise emits one result per
     * observeDevice emission.
     */
    suspend fun connect(): Flow<ApiResult<Unit>> {
        // Read once when connect is called, before the flow is built, so the returned flow keeps
        // using this device.
        val device: Device? = wearablePreference.wearableInfo.readWearablePaired()
        return if (device != null) {
            // flatMapConcat runs the inner flows one at a time, so a later device result waits
            // until the previous success has finished its delay and config step.
            wear.observeDevice(device).flatMapConcat { result ->
                flow {
                    // On success the connect config is applied after a short delay; other results pass through
                    val mapped = try {
                        if (result is ApiResult.Success<*>) {
                            delay(1_000)
                            // The value returned by setConnectConfig is what gets emitted for a
                            // success, not the original Success result.
                            wearConfig.setConnectConfig()
                        } else {
                            result
                        }
                    } catch (e: Exception) {
                        // An exception here turns only this result into FALLBACK, and collection
                        // of later device results continues.
                        getLogger().error("failed to map result: ${e.message}")
                        FALLBACK
                    }
                    emit(mapped)
                }
            }.catch {
                // An error from observeDevice itself ends the flow after a single FALLBACK
                // emission.
                emit(FALLBACK)
            }
        } else
            flow {
                emit(NotPairResult)
            }
    }
}

class DemoSessionTracker(
    private val analyticsEvents: AnalyticsTracker,
    private val moveRemoteFeatureToggle: MoveRemoteFeatureToggle,
    private val movePreference: MovePreferences
) {

    fun trackEvent(eventName: String, additionalProperties: HashMap<String, Any>) {
        // Mutates the caller's map in place and overwrites any existing "Type" entry; with the
        // toggle on, the event carries Type = ActivationV2.
        additionalProperties["Type"] =
            if (moveRemoteFeatureToggle.isNewActivationEnabled) "ActivationV2" else "ActivationV1"
        analyticsEvents.logEventWithDefaults(
            eventName,
            "Demo session",
            additionalProperties
        )
    }

    suspend fun trackSessionCompletion(
        sessionId: String,
        sessionDuration: Int,
        activityDuration: Int
    ) {
        // Any stored value other than KICK_OFF's value is reported as discovery_homepage.
        val origin = movePreference.sessionFlowOrigin.get()
        trackEvent(
            eventName = "MA_move_demo_session_completion",
            hashMapOf(
                "activity_id" to sessionId,
                "session_duration" to sessionDuration,
                "activity_duration" to activityDuration,
                "origin" to if (origin == SessionOrigin.KICK_OFF.value) "kickoff_landing_page" else "discovery_homepage"
            )
        )
    }
}
