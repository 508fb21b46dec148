package app.session.event

import com.talratix.guarda.member.app.unified.lib.session.EventType
import eventmodel.SessionEvent

/**
 * An event of the exercise's flow or of the member's performance, with the target data of
 * target events.
 */
data class ExerciseEvent(
    val eventType: EventType,
    override val timestampMs: Long?,
    val targetData: TargetEventData?,
) : SessionEvent(eventType)
