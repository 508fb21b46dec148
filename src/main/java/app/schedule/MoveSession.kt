/*
 * Records one performed session with its start and end times, duration in seconds and completion
 * flag.
 */
package app.schedule

import app.model3.Stars
import java.util.Date

data class MoveSession(
    val prescription: String,
    val startedAt: Date,
    val endedAt: Date,
    val internalName: String,
    val durationInSeconds: Int,
    val completed: Boolean,
    val sessionId: String?,
    val schedulerDay: Int,
    val stars: Stars?
)
