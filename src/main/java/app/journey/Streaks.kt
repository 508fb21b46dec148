/*
 * Requires an activation type; the dates, timeConfig and image URL may each be null.
 */
package app.journey

import com.talratix.guarda.streaks.logic.domain.StreaksActivationType
import java.util.Date

data class Streaks(
    val type: StreaksActivationType,
    val startDate: Date?,
    val endDate: Date?,
    val timeConfig: Int?,
    val imageUrl: String?,
)
