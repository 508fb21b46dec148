package app.activity3

import java.util.ArrayList

/**
 * Immutable representation of a MIND mindfulness session day.
 */
data class FenriTixDay(
    val info: Info,
    val prescriptionUuid: String,
    val areas: ArrayList<FenriTixActivity>,
    val isTodayDate: Boolean,
    val isDailyGoalAchieved: Boolean
)
