/*
 * Describes one scheduled movement activity with its completion state, focus, timing and rating.
 */
package app.schedule

import app.model3.Stars
import com.talratix.guarda.domain.Focus
import java.util.Date

data class MoveActivity(
    val id: String,
    val uuid: String?,
    val name: String,
    val internalName: String,
    val sessionId: String?,
    val thumbnailUrl: String?,
    val type: String,
    val focus: Focus,
    val duration: MoveActivityDuration,
    val schedulerDay: Int,
    val isComplete: Boolean,
    val isExtra: Boolean,
    val order: Int,
    val endedAt: Date?,
    val expected: Boolean,
    val stars: Stars?,
    val sessionType: String,
    val editReason: String?
) {
    // Actual duration once completed, the estimate otherwise.
    fun getEffectiveDuration(): Int {
        // With estimate 600 and actual 540, an incomplete activity reports 600 and a completed one
        // 540; both fields default to 0.
        return if (isComplete) duration.actualInSeconds else duration.estimatedInSeconds
    }
}
