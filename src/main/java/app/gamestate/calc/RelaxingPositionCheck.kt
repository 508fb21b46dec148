/*
 * Kind 0 averages the dwell time in RELAXING_POSITION across the session's exerciseStates, naming
 * the metric expected. Any other kind tests a nullable string for equality with expected, so a
 * null input yields false.
 */
package app.gamestate.calc

import app.database.util.SessionState2
import com.talratix.guarda.member.app.unified.lib.tellalor.position.PositionState

class RelaxingPositionCheck(
    val expected: String,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> PhaseStats.averageTransitionDuration(
            (p1 as SessionState2).exerciseStates,
            PositionState.RELAXING_POSITION,
            expected,
        )
        else -> (p1 as String?) == expected
    }
}
