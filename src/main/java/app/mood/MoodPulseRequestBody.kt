/*
 * Payload for posting a mood pulse, serialised by Gson under snake_case keys that name the
 * activity, the prescription, the performed activity and the integer pulse.
 */
package app.mood

import com.google.gson.annotations.SerializedName
import com.talratix.guarda.mind.session.logic.mood.pulse.ActivityPerformed

data class MoodPulseRequestBody(
    @SerializedName("activity_uuid") val activityUuid: String,
    @SerializedName("prescription_uuid") val prescriptionUuid: String,
    @SerializedName("activity_performed") val activityPerformed: ActivityPerformed,
    @SerializedName("mood_pulse") val moodPulse: Int
)
