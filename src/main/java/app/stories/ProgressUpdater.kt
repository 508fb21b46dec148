package app.stories

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.DpSize

// Reports the drawn size whenever it differs from the known one.
class ProgressUpdater(
    private val trackTotal: DpSize,
    private val progressEmit: (DpSize) -> Unit)
    : (DrawScope) ->Unit {

    override fun invoke(scope: DrawScope) {
        with(scope) {
            // trackTotal never changes, so every draw at a different size emits, not only the
            // first.
            if (trackTotal != size.toDpSize()) {
                progressEmit(size.toDpSize())
            }
        }
    }
}
