/*
 * Puts one string to three uses chosen by the code. Code 0 marks it as the reply origin in chat
 * state. Code 1 fires it as an input on a Rive state machine. Any other code sets it as an
 * accessibility content description.
 */
package chat.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.rive.runtime.kotlin.RiveAnimationView

class RiveStateAction(private val fetchUuid: String, private val code: Int) : (Any?) -> Any? {
    override fun invoke(token: Any?): Any? {
        return when (this.code) {
            0 -> {
                (token as ChatUiState).copy(replyingToOriginMessage = this.fetchUuid)
            }
            1 -> {
                (token as RiveAnimationView).fireState("State Machine 1", this.fetchUuid)
            }
            else -> {
                (token as SemanticsPropertyReceiver).contentDescription = this.fetchUuid
                Unit
            }
        }
    }
}
