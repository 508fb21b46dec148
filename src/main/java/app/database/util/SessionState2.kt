/*
 * Read-only record of one session: ball readings, pressure and position transition events, hurdle
 * states, other entries and a duration. The has- helpers only test whether a list is empty.
 */
package app.database.util

import app.session.event.PositionStateTransitionEvent
import app.session.event.PressureStateTransitionEvent
import com.talratix.guarda.member.app.unified.lib.session.gamestate.HurdleState

interface SessionState2 {
    val ballStates: List<BallState>

    val targetStates: List<PressureStateTransitionEvent>

    val otherStates: List<Any>

    val hurdleStates: List<HurdleState>

    val durationMs: Long

    val exerciseStates: List<PositionStateTransitionEvent>

    fun hasOtherStates() = otherStates.isNotEmpty()

    fun hasHurdleStates() = hurdleStates.isNotEmpty()
}
