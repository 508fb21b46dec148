/*
 * Describes a prescription's start, end, goals and weekly day plans; every field has a default,
 * with createdAt set to the construction time.
 */
package app.schedule

import java.util.Date

data class Prescription(
    val uuid: String = "",
    val active: Boolean = true,
    val startWeek: Int = 0,
    val startYear: Int = 0,
    val startDate: String = "",
    val endDate: String = "",
    val accountUuid: String? = "",
    val createdAt: Date = Date(),
    val isDefault: Boolean = false,
    val patientId: Int = 0,
    val protocolKey: String? = "",
    val stepCountGoal: Int = 0,
    val activitiesGoal: Int = 0,
    val weekDefinition: List<WeekDayPlan> = listOf()
)
