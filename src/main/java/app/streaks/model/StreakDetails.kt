/*
 * Streak data holder in which every field is nullable. Only currentStatus has no default, so
 * callers must pass it, even as null.
 */
package app.streaks.model

import app.badges3.Badge
import com.talratix.guarda.domain.streaks.StreakStatus
import com.talratix.guarda.domain.streaks.StreaksInfo

data class StreakDetails(
    val highestStreak: Int? = null,
    val endDate: String? = null,
    val nextReward: Int? = null,
    val currentStreak: Int? = null,
    val currentStatus: StreakStatus?,
    val streaksInfo: StreaksInfo? = null,
    val badges: List<Badge>? = null
)
