package app.session.event

import com.talratix.guarda.member.app.unified.lib.jalsabex.JalsaBexState
import eventmodel.SessionEvent

/** The pod placement state moved from fromState to toState. */
data class JalsaBexStateTransitionEvent(
    override val timestampMs: Long?,
    val fromState: JalsaBexState,
    val toState: JalsaBexState,
) : SessionEvent(null)
