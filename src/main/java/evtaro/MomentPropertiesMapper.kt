/*
 * Turns a move moment into a map of named properties, and any other moment into an empty map.
 */
package evtaro

import com.google.gson.Gson
import com.talratix.guarda.loki.moments.AchievementsMoment
import com.talratix.guarda.loki.moments.Moment
import app.flags.FeatureToggles

class MomentPropertiesMapper(
    private val lokiConfigs: FeatureToggles,
    private val gson: Gson
) {
    fun toProperties(moment: Moment): Map<String, Any?> {
        // Values are stored as they are, so a null field becomes a null entry instead of being
        // dropped, and the entries keep the order they were put in.
        return when (moment) {
            is Moment.MoveMoment -> buildMap<String, Any?> {
                put("member_context", moment.memberContext)
                put("current_session", moment.currentSession)
                // Achievement moments carry their own program data.
                put("program_data", (moment as? AchievementsMoment)?.achievementData ?: moment.programData)
                put("sessions_history", moment.sessionHistory)
            }
            else -> emptyMap()
        }
    }
}
