/*
 * Turns activity and workout-player interactions into analytics events, passing each to
 * AnalyticsTracker.logEvent with an event name, a category string and a map of string keys to
 * values. A flag read once from MemberPreferences decides which of two event shapes most player
 * actions produce. When the flag is on, those actions become MA_activity_menu_screen events that
 * differ only in their action value. When it is off, they go through sendPlayerEvent as separate
 * MA_activities_* events under the "Workout Player" category. trackStart sends nothing while the
 * flag is off, and the setup, menu-screen, summary and feedback methods log whatever its value.
 */
package app.analytics5

import app.preferences2.MemberPreferences
import app.analytics6.AnalyticsTracker

/**
 * tracker is exposed as a public property, while store is used only to read the enabled flag.
 */
class ActivityAnalytics (
    val tracker: AnalyticsTracker,
    private val store: MemberPreferences
) {

    /**
     * Read from the preference on first access and cached for the life of this instance, so a
     * later change to the stored value is not seen until a new ActivityAnalytics is built; a
     * missing key counts as false.
     */
    private val enabled by lazy {
        store.getBoolean("awsAmplifyAnalyticsEnabled", false)
    }

    /**
     * Every branching track method consults this, and it is the only way outside this class to see
     * the flag, since both the field and the store are private.
     */
    fun isEnabled() = enabled

    fun trackSetupScreen(
        eventName: String?,
        sessionId: String?,
        sessionGroup: String?,
        activityId: String?,
        type: String?
    ) {
        // The session and activity keys are always present, even when their values are null,
        // whereas type is added only when non-null, so a null type leaves the key out entirely.
        val data = hashMapOf<String, Any?>()
        data["session_id"] = sessionId
        data["session_group"] = sessionGroup
        data["activity_id"] = activityId
        type?.let { data["type"] = it }

        // The caller-supplied event name is passed both as the event name and again as the fourth
        // argument, with a fixed category string; a null eventName is handed to logEvent as is.
        tracker.logEvent(
            eventName,
            "Activities setup screen",
            data,
            eventName,
            AnalyticsTracker.trackProviders
        )
    }

    fun trackMenuScreen(
        activityType: String?,
        activityLabel: String?,
        activityId: String?,
        activityUuid: String?,
        sessionName: String?,
        sessionUuid: String?,
        action: String?,
        unplanned: Boolean,
        pocActivity: Boolean
    ) {
        val data = hashMapOf<String, Any?>()
        // An unplanned activity reports the literal "unplanned" instead of its type: unplanned =
        // true with activityType = "run" gives activity_type = "unplanned", and when unplanned is
        // false the given type, possibly null, is sent.
        data["activity_type"] = if (unplanned) "unplanned" else activityType
        data["activity_label"] = activityLabel
        data["activity_id"] = activityId
        data["activity_uuid"] = activityUuid
        data["session_name"] = sessionName
        data["session_uuid"] = sessionUuid
        // Booleans are sent as the strings "true" or "false" rather than as Boolean values, the
        // same convention the other methods here use.
        data["poc_activity"] = pocActivity.toString()
        // Added only when non-null, so trackFinish, which passes null, yields a menu-screen event
        // with no action key, while the other callers set cast, exit_return, exit_confirm, pause,
        // play, voiceover_off or voiceover_on.
        action?.let { data["action"] = it }

        // Logged regardless of the enabled flag; the flag is checked by the callers that route
        // here instead.
        tracker.logEvent(
            "MA_activity_menu_screen",
            "Activity",
            data,
            "MA_activity_menu_screen",
            AnalyticsTracker.trackProviders,
        )
    }

    fun trackSetup(
        activityType: String?,
        activityLabel: String?,
        activityId: String?,
        activityUuid: String?,
        unplanned: Boolean,
        pocActivity: Boolean,
        discovery: Boolean,
        action: String?
    ) {
        // Unlike trackMenuScreen, action goes into the map even when null, so the key is present
        // with a null value. Origin is "discovery" when discovery is true and "home" otherwise.
        // This call uses the logEvent form without a provider list.
        tracker.logEvent(
            "MA_activity_setup_screen",
            "Activity",
            hashMapOf(
                "origin" to if (discovery) "discovery" else "home",
                "activity_type" to if (unplanned) "unplanned" else activityType,
                "activity_label" to activityLabel,
                "activity_id" to activityId,
                "activity_uuid" to activityUuid,
                "poc_activity" to pocActivity.toString(),
                "action" to action,
            ),
            "MA_activity_setup_screen",
        )
    }

    fun trackStart(
        activityType: String?,
        activityLabel: String?,
        activityId: String?,
        activityUuid: String?,
        sessionName: String?,
        sessionUuid: String?,
        pocActivity: Boolean,
        wearableStatus: Boolean,
        unplanned: Boolean
    ) {
        // With the flag off, nothing at all is sent for a start, unlike the other player methods,
        // which fall back to a player event. This call also uses the logEvent form without a
        // provider list.
        if (!isEnabled()) return

        val data = hashMapOf<String, Any?>()
        data["activity_type"] = if (unplanned) "unplanned" else activityType
        data["activity_label"] = activityLabel
        data["activity_id"] = activityId
        data["activity_uuid"] = activityUuid
        data["session_name"] = sessionName
        data["session_uuid"] = sessionUuid
        data["poc_activity"] = pocActivity.toString()
        data["wearable_status"] = wearableStatus.toString()

        tracker.logEvent(
            "MA_activity_start",
            "Activity",
            data,
            "MA_activity_start",
        )
    }

    fun trackCast(
        time: Int?,
        sessionGroup: String?,
        exerciseCode: String?,
        exerciseId: String?,

        activityType: String?,
        activityLabel: String?,
        activityId: String?,
        activityUuid: String?,
        sessionName: String?,
        sessionId: String?,
        unplanned: Boolean,
        pocActivity: Boolean
    ) {
        // With the flag on, the cast becomes a menu-screen event with action cast and sessionId
        // sent as session_uuid; time, sessionGroup, exerciseCode and exerciseId are then unused.
        // With it off, those fields go into MA_activities_cast along with screen = "player", and
        // the activity type, label, uuid and session name are dropped.
        if (isEnabled()) {
            trackMenuScreen(
                activityType = activityType,
                activityLabel = activityLabel,
                activityId = activityId,
                activityUuid = activityUuid,
                sessionName = sessionName,
                sessionUuid = sessionId,
                action = "cast",
                unplanned = unplanned,
                pocActivity = pocActivity,
            )
        } else {
            sendPlayerEvent(
                "MA_activities_cast",
                hashMapOf(
                    "session_id" to sessionId,
                    "session_group" to sessionGroup,
                    "exercise_code" to exerciseCode,
                    "activity_id" to activityId,
                    "exercise_id" to exerciseId,
                    "time" to time,
                    "screen" to "player",
                )
            )
        }
    }

    /**
     * The first three parameters default to null, so callers using named arguments can leave them
     * out; they only reach an event when the flag is off.
     */
    fun trackCompleted(
        sessionGroup: String? = null,
        exerciseCode: String? = null,
        exerciseId: String? = null,

        activityType: String?,
        activityLabel: String?,
        activityId: String?,
        activityUuid: String?,
        sessionName: String?,
        sessionId: String?,
        time: Int,
        pocActivity: Boolean,
        wearableStatus: Boolean
    ) {
        // Both branches use the event name MA_activity_completed but differ in category
        // ("Activity" versus "Workout Player") and in keys. This branch has no unplanned
        // substitution, sends time as a string under activity_time and uses the logEvent form
        // without a provider list.
        if (isEnabled()) {
            tracker.logEvent(
                "MA_activity_completed",
                "Activity",
                hashMapOf(
                    "activity_type" to activityType,
                    "activity_label" to activityLabel,
                    "activity_id" to activityId,
                    "activity_uuid" to activityUuid,
                    "session_name" to sessionName,
                    "session_uuid" to sessionId,
                    "activity_time" to time.toString(),
                    "poc_activity" to pocActivity.toString(),
                    "wearable_status" to wearableStatus.toString(),
                )
            )
        } else {
            // Here time stays an Int under the key time, and sessionGroup, exerciseCode and
            // exerciseId are sent; when left at their defaults they arrive as null values.
            sendPlayerEvent(
                "MA_activity_completed",
                hashMapOf(
                    "session_id" to sessionId,
                    "session_group" to sessionGroup,
                    "exercise_code" to exerciseCode,
                    "activity_id" to activityId,
                    "exercise_id" to exerciseId,
                    "time" to time
                )
            )
        }
    }

    fun trackFinish(
        time: Int?,
        sessionGroup: String?,
        exerciseCode: String?,
        exerciseId: String?,

        activityType: String?,
        activityLabel: String?,
        activityId: String?,
        activityUuid: String?,
        sessionName: String?,
        sessionId: String?,
        unplanned: Boolean,
        pocActivity: Boolean
    ) {
        // Same routing as trackCast, but because null is passed as the action, the menu-screen
        // event has no action key; the off branch sends MA_activities_finish without a screen
        // entry.
        if (isEnabled()) {
            trackMenuScreen(
                activityType = activityType,
                activityLabel = activityLabel,
                activityId = activityId,
                activityUuid = activityUuid,
                sessionName = sessionName,
                sessionUuid = sessionId,
                action = null,
                unplanned = unplanned,
                pocActivity = pocActivity,
            )
        } else {
            sendPlayerEvent(
                "MA_activities_finish",
                hashMapOf(
                    "session_id" to sessionId,
                    "session_group" to sessionGroup,
                    "exercise_code" to exerciseCode,
                    "activity_id" to activityId,
                    "exercise_id" to exerciseId,
                    "time" to time
                )
            )
        }
    }

    fun trackFinishCancel(
        time: Int?,
        sessionGroup: String?,
        exerciseCode: String?,
        exerciseId: String?,
        type: String?,

        activityType: String?,
        activityLabel: String?,
        activityId: String?,
        activityUuid: String?,
        sessionName: String?,
        sessionId: String?,
        unplanned: Boolean,
        pocActivity: Boolean
    ) {
        // On: a menu-screen event with action exit_return, in which type is dropped. Off:
        // MA_activities_finish_cancel, which carries type along with time and the exercise fields.
        if (isEnabled()) {
            trackMenuScreen(
                activityType = activityType,
                activityLabel = activityLabel,
                activityId = activityId,
                activityUuid = activityUuid,
                sessionName = sessionName,
                sessionUuid = sessionId,
                action = "exit_return",
                unplanned = unplanned,
                pocActivity = pocActivity,
            )
        } else {
            sendPlayerEvent(
                "MA_activities_finish_cancel",
                hashMapOf(
                    "session_id" to sessionId,
                    "session_group" to sessionGroup,
                    "exercise_code" to exerciseCode,
                    "activity_id" to activityId,
                    "exercise_id" to exerciseId,
                    "time" to time,
                    "type" to type
                )
            )
        }
    }

    fun trackFinishYes(
        time: Int?,
        sessionGroup: String?,
        exerciseCode: String?,
        exerciseId: String?,
        type: String?,

        activityType: String?,
        activityLabel: String?,
        activityId: String?,
        activityUuid: String?,
        sessionName: String?,
        sessionId: String?,
        unplanned: Boolean,
        pocActivity: Boolean
    ) {
        // Mirrors trackFinishCancel with action exit_confirm when on, and MA_activities_finish_yes
        // carrying type when off.
        if (isEnabled()) {
            trackMenuScreen(
                activityType = activityType,
                activityLabel = activityLabel,
                activityId = activityId,
                activityUuid = activityUuid,
                sessionName = sessionName,
                sessionUuid = sessionId,
                action = "exit_confirm",
                unplanned = unplanned,
                pocActivity = pocActivity,
            )
        } else {
            sendPlayerEvent(
                "MA_activities_finish_yes",
                hashMapOf(
                    "session_id" to sessionId,
                    "session_group" to sessionGroup,
                    "exercise_code" to exerciseCode,
                    "activity_id" to activityId,
                    "exercise_id" to exerciseId,
                    "time" to time,
                    "type" to type
                )
            )
        }
    }

    fun trackPause(
        time: Int?,
        sessionGroup: String?,
        exerciseCode: String?,
        exerciseId: String?,
        type: String?,

        activityType: String?,
        activityLabel: String?,
        activityId: String?,
        activityUuid: String?,
        sessionName: String?,
        sessionId: String?,
        unplanned: Boolean,
        pocActivity: Boolean
    ) {
        // On: action pause. Off: MA_activities_pause with type and time; as in the other branching
        // methods, sessionId is reported as session_id here but as session_uuid in the on branch.
        if (isEnabled()) {
            trackMenuScreen(
                activityType = activityType,
                activityLabel = activityLabel,
                activityId = activityId,
                activityUuid = activityUuid,
                sessionName = sessionName,
                sessionUuid = sessionId,
                action = "pause",
                unplanned = unplanned,
                pocActivity = pocActivity,
            )
        } else {
            sendPlayerEvent(
                "MA_activities_pause",
                hashMapOf(
                    "session_id" to sessionId,
                    "session_group" to sessionGroup,
                    "exercise_code" to exerciseCode,
                    "activity_id" to activityId,
                    "exercise_id" to exerciseId,
                    "time" to time,
                    "type" to type
                )
            )
        }
    }

    fun trackPlay(
        time: Int?,
        sessionGroup: String?,
        exerciseCode: String?,
        exerciseId: String?,
        type: String?,

        activityType: String?,
        activityLabel: String?,
        activityId: String?,
        activityUuid: String?,
        sessionName: String?,
        sessionId: String?,
        unplanned: Boolean,
        pocActivity: Boolean
    ) {
        // On: action play. Off: MA_activities_play, built the same way as the pause event.
        if (isEnabled()) {
            trackMenuScreen(
                activityType = activityType,
                activityLabel = activityLabel,
                activityId = activityId,
                activityUuid = activityUuid,
                sessionName = sessionName,
                sessionUuid = sessionId,
                action = "play",
                unplanned = unplanned,
                pocActivity = pocActivity,
            )
        } else {
            sendPlayerEvent(
                "MA_activities_play",
                hashMapOf(
                    "session_id" to sessionId,
                    "session_group" to sessionGroup,
                    "exercise_code" to exerciseCode,
                    "activity_id" to activityId,
                    "exercise_id" to exerciseId,
                    "time" to time,
                    "type" to type
                )
            )
        }
    }

    fun trackSummarySubmission(
        activityType: String?,
        activityLabel: String?,
        activityId: String?,
        activityUuid: String?,
        sessionName: String?,
        sessionUuid: String?,
        message: String,
        unplanned: Boolean,
        wearableStatus: Boolean,
        pocActivity: Boolean
    ) {
        // Always logged regardless of the flag, with action fixed to "error". message is cut to
        // its first 99 characters, so a 150-character message sends characters 0–98, while a
        // 40-character one goes through unchanged.
        tracker.logEvent(
            "MA_activity_summary_submission",
            "Activity",
            hashMapOf(
                "activity_type" to if (unplanned) "unplanned" else activityType,
                "activity_label" to activityLabel,
                "activity_id" to activityId,
                "activity_uuid" to activityUuid,
                "session_name" to sessionName,
                "session_uuid" to sessionUuid,
                "wearable_status" to wearableStatus.toString(),
                "poc_activity" to pocActivity.toString(),
                "action" to "error",
                "message" to message.take(99)
            ),
            "MA_activity_summary_submission",
            AnalyticsTracker.trackProviders,
        )
    }

    fun trackAudioCuesOff(
        time: Int?,
        sessionGroup: String?,
        exerciseCode: String?,
        exerciseId: String?,

        activityType: String?,
        activityLabel: String?,
        activityId: String?,
        activityUuid: String?,
        sessionName: String?,
        sessionId: String?,
        unplanned: Boolean,
        pocActivity: Boolean
    ) {
        // On: action voiceover_off. Off: MA_activities_turn_off_audio_cues, tagged screen =
        // "player" like the cast event and without a type key.
        if (isEnabled()) {
            trackMenuScreen(
                activityType = activityType,
                activityLabel = activityLabel,
                activityId = activityId,
                activityUuid = activityUuid,
                sessionName = sessionName,
                sessionUuid = sessionId,
                action = "voiceover_off",
                unplanned = unplanned,
                pocActivity = pocActivity,
            )
        } else {
            sendPlayerEvent(
                "MA_activities_turn_off_audio_cues",
                hashMapOf(
                    "session_id" to sessionId,
                    "session_group" to sessionGroup,
                    "exercise_code" to exerciseCode,
                    "activity_id" to activityId,
                    "exercise_id" to exerciseId,
                    "time" to time,
                    "screen" to "player"
                )
            )
        }
    }

    fun trackAudioCuesOn(
        time: Int?,
        sessionGroup: String?,
        exerciseCode: String?,
        exerciseId: String?,

        activityType: String?,
        activityLabel: String?,
        activityId: String?,
        activityUuid: String?,
        sessionName: String?,
        sessionId: String?,
        unplanned: Boolean,
        pocActivity: Boolean
    ) {
        // On: action voiceover_on. Off: MA_activities_turn_on_audio_cues, with the same keys as
        // the turn-off event.
        if (isEnabled()) {
            trackMenuScreen(
                activityType = activityType,
                activityLabel = activityLabel,
                activityId = activityId,
                activityUuid = activityUuid,
                sessionName = sessionName,
                sessionUuid = sessionId,
                action = "voiceover_on",
                unplanned = unplanned,
                pocActivity = pocActivity,
            )
        } else {
            sendPlayerEvent(
                "MA_activities_turn_on_audio_cues",
                hashMapOf(
                    "session_id" to sessionId,
                    "session_group" to sessionGroup,
                    "exercise_code" to exerciseCode,
                    "activity_id" to activityId,
                    "exercise_id" to exerciseId,
                    "time" to time,
                    "screen" to "player"
                )
            )
        }
    }

    /** The Move session feedback's open, close and submission (outcome), with the session it rates. */
    fun logActivityFeedback(
        activityName: String?,
        activityMode: String?,
        workoutType: String,
        protocolId: String?,
        workoutName: String?,
        workoutSessionId: String?,
        outcome: String,
        isEdited: Boolean,
        isWuParticipant: Boolean,
        isUnplannedWorkout: Boolean,
    ) {
        // Logged regardless of the flag. wearable_status here comes from isWuParticipant, and an
        // unplanned workout reports activity_type "unplanned" in place of workoutType.
        tracker.logEvent(
            "MA_activity_feedback",
            "Activity",
            hashMapOf(
                "activity_label" to activityName,
                "activity_mode" to activityMode,
                "activity_type" to if (isUnplannedWorkout) "unplanned" else workoutType,
                "protocol_id" to protocolId,
                "session_name" to workoutName,
                "session_uuid" to workoutSessionId,
                "outcome" to outcome,
                "is_edited" to isEdited.toString(),
                "wearable_status" to isWuParticipant.toString(),
            ),
            "MA_activity_feedback",
            AnalyticsTracker.trackProviders,
        )
    }

    /**
     * Shared path for the flag-off branches: the event name is passed twice, as in the other
     * calls, and the category is fixed to "Workout Player" with trackProviders as the provider
     * list.
     */
    internal fun sendPlayerEvent(eventName: String, data: HashMap<String, Any?>) {
        tracker.logEvent(eventName, "Workout Player", data, eventName, AnalyticsTracker.trackProviders)
    }

}
