package app.timer2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import links.LinkHandler
import navigation.openUri

/**
 * Shared single-argument callback selected by [kind]:
 * - 0: switches the text style state to the given style when the text overflows.
 * - 1: opens the received uri.
 * - otherwise: clears the flag state and reports the received value.
 */
class StarTagCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) {
        // Casts happen at invoke time, so a kind paired with the wrong first, second or argument
        // types throws ClassCastException only when called.
        when (kind) {
            0 -> {
                val textStyleState = first as MutableState<TextStyle>
                val overflowStyle = second as TextStyle
                val textLayoutResult = argument as TextLayoutResult
                if (textLayoutResult.hasVisualOverflow) {
                    textStyleState.value = overflowStyle
                }
            }
            1 -> {
                val context = first as Context
                val linkHandler = second as LinkHandler
                val uri = argument as Uri
                openUri(context, linkHandler, uri, 16)
            }
            else -> {
                val flagState = first as MutableState<Boolean>
                val callback = second as ((Boolean, Long) -> Unit)?
                val value = argument as Long
                // The flag is cleared before the callback, so the callback always receives false.
                // A null callback still clears it.
                flagState.value = false
                callback?.invoke(flagState.value, value)
            }
        }
    }
}
