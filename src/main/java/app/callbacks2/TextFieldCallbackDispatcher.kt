/*
 * Binds a callback to two captured values. Bind 0 applies edit commands through the use case,
 * pushes the result to the current input session and passes it on. Any other bind caps incoming
 * text at 150 characters before storing it and passing its text on.
 */
package app.callbacks2

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import app.reminders.ScheduleRemindersAlarmsUseCase
import app.runtime.MutableState2
import kotlin.jvm.internal.Ref

// Single-argument callback bound to two captured values.
class TextFieldCallbackDispatcher(
    @JvmField val primary: Any?,
    @JvmField val callback: (Any?) -> Unit,
    @JvmField val secondary: Any?,
    @JvmField val bind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (bind) {
        0 -> {
            val commands = p1 as List<Any?>
            // The session is read from the shared reference at call time. A null session skips the
            // update, but the callback is still notified.
            val session = (secondary as Ref.ObjectRef<TextInputSession?>).element
            val filterResult = (primary as ScheduleRemindersAlarmsUseCase).applyEditCommands(commands)
            session?.updateState(null, filterResult)
            callback(filterResult)
            Unit
        }
        else -> {
            val state = primary as MutableState2<TextFieldValue>
            val flag = secondary as MutableState2<Boolean>
            var value = p1 as TextFieldValue
            val text = value.annotatedString.text
            // Text is capped at 150 characters; longer input keeps the first 150.
            if (text.length > 150) {
                // If the stored text is already 150 long, the previous value is kept whole.
                // Otherwise the previous value takes the first 150 incoming characters; for
                // example, a 160-character paste over 140 stored characters keeps 150.
                value = if (state.value.annotatedString.text.length == 150) {
                    state.value
                } else {
                    state.value.copy(text = text.take(150))
                }
            }
            val text2 = value.annotatedString.text
            callback(text2)
            state.value = value
            // The flag uses the uncapped input length, so exactly 150 typed characters also set
            // it.
            flag.value = text.length >= 150
            Unit
        }
    }
}
