/*
 * Packs four small deferred actions into one zero-argument function, chosen by kind and fed by two
 * untyped captured values that invoke casts back to their real types. Kind 0 hides the keyboard
 * and then advances the assessment. Kind 1 reports whether a chat message is fully on screen. Kind
 * 2 reports whether input is allowed, and any other kind forwards a suggestion's text to a
 * callback.
 */
package app.assessment.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.chat.model.ChatMessage
import app.common.model.Suggestion
import com.talratix.guarda.wearable.common.ConnectionState

class DeferredAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each branch expects first and second to match its kind, and a mismatch fails with a
        // ClassCastException at the cast.
        when (kind) {
            0 -> {
                val keyboardController = first as SoftwareKeyboardController?
                val viewModel = second as AssessmentViewModel
                // The keyboard is hidden before advancing, and a null controller just skips that
                // step.
                keyboardController?.hide()
                viewModel.goToNextQuestion()
                return Unit
            }
            1 -> {
                val listState = first as LazyListState
                val messageUuid = second as String
                val visibleItems = listState.layoutInfo.visibleItemsInfo
                val viewportStart = listState.layoutInfo.viewportStartOffset
                val viewportEnd = listState.layoutInfo.viewportEndOffset
                // For example, with a viewport from 0 to 800, an item at offset 700 with size 150
                // ends at 850, so the result is false.
                val item = visibleItems.firstOrNull { (it.contentType as ChatMessage?)?.uuid == messageUuid }
                // Null when the message is not visible at all, otherwise whether it is fully inside the viewport
                return item?.let { it.offset >= viewportStart && it.offset + it.size <= viewportEnd }
            }
            2 -> {
                val connectionState = first as State<ConnectionState>
                val enabled = second as MutableState<Boolean>
                return connectionState.value == ConnectionState.CONNECTED && enabled.value
            }
            else -> {
                val callback = first as (String) -> Unit
                val suggestion = second as Suggestion?
                callback(suggestion?.text ?: "")
                return Unit
            }
        }
    }
}
