/*
 * Dispatches on kind. Kind 0 turns off graphics-layer clipping. Kind 1 returns a ProgramState copy
 * with isLoading false. Kind 2 returns a HomeState copy with dialog null. Every other kind returns
 * Unit.
 */
package app.sessionsetup

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.dashboard.HomeState
import app.workout.ui.state.ProgramState

class MultiActionLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) { 0 -> (p1 as GraphicsLayerScope).clip = false; 1 -> return (p1 as ProgramState).copy(isLoading = false); 2 -> return (p1 as HomeState).copy(dialog = null); 3 -> return Unit; 4 -> return Unit; else -> return Unit }
        return Unit
    }
}
