package app.session.event

import com.talratix.guarda.member.app.unified.lib.tellalor.position.PositionState
import eventmodel.SessionEvent

/** The position state machine moved from fromState to toState. */
data class PositionStateTransitionEvent(
    override val timestampMs: Long?,
    val fromState: PositionState,
    val toState: PositionState,
) : SessionEvent(null)
