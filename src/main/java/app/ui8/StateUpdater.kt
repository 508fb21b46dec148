package app.ui8

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.runtime.MutableState
import motion2.h_2
import app.rive.runtime.kotlin.RiveAnimationView
import function.k_2
// Kind 0 stores the RiveAnimationView; any other kind stores a value taken from the DrawScope's size.
internal class StateUpdater(
    private val state: MutableState<Any?>,
    private val kind: Int
) : k_2<Any, Unit> {
    /**
     * Casts without checking, so a value of the wrong type for this kind throws
     * ClassCastException.
     */
    override operator fun invoke(value: Any) {
        when (kind) {
            0 -> state.value = value as RiveAnimationView
            else -> {
                val drawScope = value as DrawScope
                val size = drawScope.C(drawScope.c())
                state.value = h_2(size)
            }
        }
    }
}
