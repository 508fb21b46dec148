package app.calendar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope


class CalendarStateLambda(
    val state: MutableState<Any?>,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(
        value: Any?
    ) {
        // Kind 0 expects a Boolean and any other kind expects DrawScope, so a wrong type throws on
        // the cast.
        when (kind) {
            0 -> {
                state.value = value as Boolean
            }
            else -> {
                val drawScope = value as DrawScope
                state.value = a2.h_2(
                    drawScope.C(drawScope.c())
                )
            }
        }
    }
}
