package app.navigation8

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import app.chat.messages.Message

/**
 * The job that R8 merged into NavHostBuilderAction as its other kind (a tap on a chat message
 * stores its offset and reports the message), moved out unchanged: NavHostBuilderAction keeps
 * the schedule-pickup graph.
 */
internal fun navHostBuilderActionOtherJob(payload: Any, state: Any, onResult: Function<*>, p: Any?) {
    when (0) {
            else -> {
                val message = payload as Message
                val offsetState = state as MutableFloatState
                @Suppress("UNCHECKED_CAST")
                val callback = onResult as (Any?) -> Unit
                val offset = p as Offset
                // A tap on a message in error state is ignored, so no offset is stored and no
                // callback runs.
                if (!message.state.isError()) {
                    // The offset is stored before the callback, so the callback already sees the
                    // new y.
                    offsetState.floatValue = offset.y
                    callback(message.uuid)
                }
            }
    }
}
