/*
 * Holds a streak's activation type, texts, current counter, goals to achieve and optional start
 * and end dates, compared by value.
 */
package app.streaks

import com.talratix.guarda.streaks.logic.domain.StreaksActivationType
import com.talratix.guarda.streaks.logic.domain.StreaksToAchieve
import java.util.Date

data class Streaks(
    val type: StreaksActivationType,
    val title: String,
    val subtitle: String,
    val streakCounter: Int,
    val streaksToAchieve: List<StreaksToAchieve>,
    val startDate: Date?,
    val endDate: Date?
)
