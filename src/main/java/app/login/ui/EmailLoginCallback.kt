/*
 * Packs two unrelated callbacks into one Function1, chosen by type: 0 reacts to focus changes of
 * an EmailFieldState, and 1 returns a copy of a Question carrying an error.
 */
package app.login.ui

import app.email.EmailFieldState
import app.question.ErrorType
import app.clinical.form.Question

class EmailLoginCallback private constructor(
    val type: Int,
    val target: Any?,
    val flag: Boolean,
) : Function1<Any, Any> {

    constructor(state: EmailFieldState, flag: Boolean) : this(0, state, flag)

    constructor(flag: Boolean, state: ErrorType?) : this(1, state, flag)

    override fun invoke(p1: Any): Any {
        when (type) {
            0 -> {
                val state = target as EmailFieldState
                val isFocused = p1 as Boolean
                // Gaining focus clears the error; losing focus validates only when flag is true,
                // and with flag false nothing happens.
                if (isFocused) {
                    state.clearError()
                } else if (flag) {
                    state.validate(true)
                }
                return Unit
            }
            else -> {
                val state = target as ErrorType?
                val q = p1 as Question
                // A null state falls back to ErrorType.None(0), so the copy never receives a null
                // error.
                val error = state ?: ErrorType.None(0)
                return Question.copyDefault(q, null, null, false, flag, error, 519935)
            }
        }
    }
}
