/*
 * Answers pressure and position checks by comparing the expected and detected states in each
 * PelvicStateComparison. A change means they differ: expected RELAXED with detected CONTRACTED
 * counts as relaxing, and the reverse as contracting. isRelaxed and isContracted look only at the
 * expected state.
 */
package app.database.util

import app.session.event.PelvicStateComparison
import com.talratix.guarda.member.app.unified.lib.tellalor.position.PositionState
import com.talratix.guarda.member.app.unified.lib.tellalor.pressure.PressureState

data class FunctionalTargetState(
        override val ballState: BallState,
        val pressureState: PelvicStateComparison<PressureState>?,
        val positionState: PelvicStateComparison<PositionState>?
                                ) : TargetState, PressureCheck, PositionCheck {

    override fun isRelaxing(): Boolean {
        return pressureState?.expected == PressureState.RELAXED &&
                pressureState.detected == PressureState.CONTRACTED
    }

    override fun isRelaxed(): Boolean {
        return pressureState?.expected == PressureState.RELAXED
    }

    override fun isPressureChanging(): Boolean {
        return pressureState?.expected?.let { it != pressureState.detected } == true
    }

    override fun isContracting(): Boolean {
        return pressureState?.expected == PressureState.CONTRACTED &&
                pressureState.detected == PressureState.RELAXED
    }

    override fun isContracted(): Boolean {
        return pressureState?.expected == PressureState.CONTRACTED
    }

    /**
     * A null comparison or null expected state counts as steady, while every change check returns
     * false for it.
     */
    override fun isPressureSteady(): Boolean {
        return pressureState?.expected?.let { it == pressureState.detected } != false
    }

    /**
     * Also true when positionState or its expected state is null.
     */
    override fun isPositionOnTarget() : Boolean {
        return positionState?.expected?.let { it == positionState.detected } != false
    }
}
