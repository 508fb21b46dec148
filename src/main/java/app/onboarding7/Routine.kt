/*
 * Describes one routine: text, type, alarm, enabled flag, optional alarm bounds and icon.
 */
package app.onboarding7

import app.routine.alarm.RoutineAlarm
import com.talratix.guarda.dawn.onboarding.logic.routines.RoutineType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin package, names this type when serialized.
 */
@Serializable
@SerialName("com.talratix.guarda.dawn.onboarding.logic.domain.Routine")
data class Routine(
    val title : String,
    val description: String,
    val type: RoutineType,
    val alarm: RoutineAlarm,
    val enabled: Boolean,
    val minAlarmTime: RoutineAlarm?,
    val maxAlarmTime: RoutineAlarm?,
    val iconUrl : String?,
)
