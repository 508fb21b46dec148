/*
 * Process-wide mutable defaults for position tracking: the state starts as NEUTRAL, there is no
 * tracker, and the callback ignores every event it receives.
 */
package app.util.common

import com.talratix.guarda.member.app.unified.lib.tellalor.position.PositionState
import app.session.event.PositionStateTransitionEvent
import app.position.state.PelvicTiltsStateMachine

object PositionDefaults {
    @JvmField
    var currentPositionState: PositionState = PositionState.NEUTRAL

    @JvmField
    var defaultTracker: PelvicTiltsStateMachine? = null

    @JvmField
    var defaultCallback: (PositionStateTransitionEvent) -> Unit = { event -> }
}
