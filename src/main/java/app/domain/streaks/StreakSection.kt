/*
 * Holds streak details; each field is optional and defaults to null.
 */
package app.domain.streaks

import com.talratix.guarda.domain.streaks.StreakStatus

data class StreakSection(
    val endDate: String? = null,
    val nextReward: Int? = null,
    val currentStreak: Int? = null,
    val currentStatus: StreakStatus? = null,
)
