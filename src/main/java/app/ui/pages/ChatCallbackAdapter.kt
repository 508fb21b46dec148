/*
 * Packs three one-argument callbacks into one class, with an integer kind choosing which to run:
 * index into a list, draw a graphics layer into a draw scope, or dispose a handle. Kinds 1 and up
 * return Unit.
 */
package app.ui.pages

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import kotlinx.coroutines.DisposableHandle

/**
 * Shared one-argument callback: [kind] selects the behaviour, [target] holds the captured value.
 */
private class ChatCallbackAdapter(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 expects a numeric index. An index outside the list throws.
                val index = (arg as Number).toInt()
                (target as List<*>)[index]
                null
            }

            1 -> {
                (arg as DrawScope).drawLayer(target as GraphicsLayer)
                Unit
            }

            else -> {
                (target as DisposableHandle).dispose()
                Unit
            }
        }
    }
}
