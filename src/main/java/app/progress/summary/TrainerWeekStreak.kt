/*
 * Holds the trainer's photo and name with their consecutive-week streak count.
 */
package app.progress.summary

data class TrainerWeekStreak(
    val trainerPhoto: String = "",
    val trainerName: String = "",
    val weekStreak: Int = 0,
)
