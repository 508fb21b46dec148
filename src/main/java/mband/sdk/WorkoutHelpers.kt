package mband.sdk

import com.talratix.guarda.domain.streaks.StreakStatus

/**
 * Helper functions that the code calls on WorkoutHelpers; only the members that built callers use.
 */
object WorkoutHelpers {

    /** The streak status whose id is the stored one; null for an empty or unknown id. */
    @JvmStatic
    fun findStreakStatusById(id: String?): StreakStatus? = StreakStatus.entries.firstOrNull { it.id == id }
}
