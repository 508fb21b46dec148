/*
 * Maps each of the three pelvic-tilt states to a PositionState value, so the state machine can
 * report them through PositionSource.
 */
package app.position.state

import app.session2.PositionSource
import com.talratix.guarda.member.app.unified.lib.tellalor.position.PositionState

sealed class PelvicTiltsPositionState : PositionSource {

    override fun getPosition(): PositionState {
        // The when is exhaustive over the sealed objects, so a new state needs a branch here.
        return when (this) {
            NeutralState -> PositionState.NEUTRAL
            RelaxingState -> PositionState.RELAXING_POSITION
            ContractingState -> PositionState.CONTRACTING_POSITION
        }
    }

    object NeutralState : PelvicTiltsPositionState()
    object RelaxingState : PelvicTiltsPositionState()
    object ContractingState : PelvicTiltsPositionState()

}
