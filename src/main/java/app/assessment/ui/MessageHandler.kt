/*
 * Serves as a two-argument callback in one of two roles, set by the constructor that builds it.
 * The four-argument constructor builds kind 0, a recomposition entry that redraws the question
 * screen from a Composer. The three-argument constructor builds kind 1, a handler for taps on chat
 * messages. The private constructor stores the arguments untyped, and invoke casts them back by
 * kind.
 */
package app.assessment.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import app.chat.model.ChatMessage
import app.ui.state2.MutableState2

class MessageHandler private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : (Any?, Any?) -> Unit {

    @Suppress("UNUSED_PARAMETER")
    constructor(
        modifier: Modifier,
        viewModel: AssessmentViewModel,
        screenState: MutableState2,
        changed: Int
    ) : this(0, modifier, viewModel, screenState)

    constructor(
        message: ChatMessage,
        offsetY: MutableFloatState,
        onMessageClick: (String) -> Unit
    ) : this(1, message, offsetY, onMessageClick)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val modifier = first as Modifier
                val viewModel = second as AssessmentViewModel
                val screenState = third as MutableState2
                // Only the first argument is read in this role, and the second is ignored.
                val composer = p1 as Composer
                // Recomposes the question screen with the same arguments
                QuestionScreenKt.QuestionScreen(modifier, viewModel, screenState, composer, updateChangedFlags(1))
            }
            else -> {
                val message = first as ChatMessage
                val offsetY = second as MutableFloatState
                val onMessageClick = third as (String) -> Unit
                val messageUuid = p1 as String
                val offset = p2 as Offset
                // Taps on messages in an error status are dropped. Otherwise the tap's vertical
                // position is stored before the click callback runs, so any work the callback
                // triggers sees the new offset.
                if (!message.status.isError()) {
                    offsetY.floatValue = offset.y
                    onMessageClick(messageUuid)
                }
            }
        }
    }
}
