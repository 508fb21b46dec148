/*
 * Describes an activity recorded outside the plan, with its time span and optional metrics.
 */
package app.schedule

import app.model3.Stars
import com.talratix.guarda.domain.ActivityType
import com.talratix.guarda.domain.Focus
import java.util.Date
import java.util.concurrent.TimeUnit

data class UnplannedActivity(
    val name: String,
    val type: ActivityType,
    val startedAt: Date,
    val endedAt: Date,
    val id: String?,
    val accountId: String?,
    val startedBy: String?,
    val sessionKey: String?,
    val focus: Focus?,
    val duration: Int?,
    val calories: Int?,
    val exerciseCount: Int?,
    val stars: Stars?,
    val source: String?
) {
    /**
     * When duration is null, the span is used in whole seconds, so 10:00:00 to 10:30:00.900 gives
     * 1800.
     */
    val durationSeconds: Int
        get() = duration ?: TimeUnit.MILLISECONDS.toSeconds(endedAt.time - startedAt.time).toInt()
}
