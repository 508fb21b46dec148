/*
 * Logs LOKI-category analytics events, adding moment-specific fields to caller-supplied parameters
 * before handing them to AnalyticsTracker. trackPromptEnd builds an end-of-audio payload and
 * routes it through trackLokiEvent, while trackMicrophonePermission logs directly. Both paths log
 * inside a coroutine launched on the injected scope.
 */
package app.loki.events

import android.media.AudioManager
import app.analytics6.AnalyticsTracker
import app.flags.FeatureToggles
import app.storage.bloom.BloomSessionPreferences
import com.talratix.guarda.loki.moments.Moment
import com.talratix.guarda.loki.moments.Moment.ExerciseMoment
import com.talratix.guarda.loki.moments.Moment.MoveMoment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Calendar

public class LokiEvents(
    public val analyticsEvents: AnalyticsTracker,
    public val bloomSessionPreferences: BloomSessionPreferences,
    public val audioManager: AudioManager,
    public val lokiConfigs: FeatureToggles,
    public val coroutineScope: CoroutineScope
) {

    /**
     * Current STREAM_MUSIC volume, read from AudioManager on every access rather than cached.
     */
    public val volume: Int
        get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    public fun trackLokiEvent(
        conversationMoment: Moment?,
        event: String,
        params: HashMap<String, Any?>
    ) {
        val moment = conversationMoment
        val eventName = event
        // The caller's own map is mutated inside the coroutine, so the added keys appear on it
        // only once the coroutine runs.
        coroutineScope.launch {
            // The moment key is written for every event and is null when no moment is given.
            params["moment"] = moment?.moment?.value
            when (moment) {
                is ExerciseMoment -> {
                    // The session id is read when the coroutine runs, not when trackLokiEvent is
                    // called.
                    val currentSessionId = bloomSessionPreferences.sessionId.get()
                    params["session_id"] = currentSessionId
                    params["exercise_order"] = moment.currentExercise?.exerciseOrder
                    analyticsEvents.logEventWithDefaults(eventName, "LOKI", params)
                }

                is MoveMoment -> {
                    params["loki_history_id"] = moment.label
                    // activity_key is null when the move moment has no current session.
                    params["activity_key"] = moment.currentSession?.sessionKey
                    analyticsEvents.logEventWithDefaults(eventName, "LOKI", params)
                }

                else -> analyticsEvents.logEventWithDefaults(eventName, "LOKI", params)
            }
        }
    }

    /**
     * Records the prompt as completed; volume and timestamp are sampled on the caller's thread
     * before the coroutine launches.
     */
    public fun trackPromptEnd(conversationMoment: Moment?, isBilateral: Boolean) {
        val data = hashMapOf<String, Any?>(
            "timestamp" to currentTimeMillis(),
            "reason" to "completed",
            "volume" to volume,
            "interaction_type" to modeLabel(isBilateral)
        )
        trackLokiEvent(conversationMoment, "MA_loki_audio_end", data)
    }

    public fun trackMicrophonePermission(granted: Boolean) {
        coroutineScope.launch {
            val eventParams = hashMapOf<String, Any?>(
                "session_id" to bloomSessionPreferences.sessionId.get(),
                "granted" to granted
            )
            analyticsEvents.logEventWithDefaults(
                "MA_microphone_permission",
                "LOKI",
                eventParams
            )
        }
    }

    public companion object {
        public fun currentTimeMillis(): Long {
            // Epoch milliseconds; the default time zone of the Calendar does not change this
            // value.
            return Calendar.getInstance().timeInMillis
        }

        public fun modeLabel(bilateral: Boolean): String {
            return if (bilateral) "bilateral" else "unilateral"
        }
    }
}
