/*
 * Keeps a PasswordTextFieldState across recomposition and saved-state restore, and keeps its value
 * in step with the password argument.
 */
package app.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import com.talratix.guarda.common.ui.components.textfields.PasswordTextFieldErrorType

/**
 * Saves value, minLength and error type as a list in that order, and restore reads them back by
 * the same indexes, so both lambdas must change together.
 */
val passwordStateSaver: Saver<PasswordTextFieldState, *> = Saver(
        save = { listOf(it.value.value, it.minLength, it.errorType.value) },
        restore = {
            PasswordTextFieldState(
                    it[0] as String,
                    it[1] as Int,
                    it[2] as PasswordTextFieldErrorType,
            )
        },)

@Composable
fun rememberPasswordTextFieldState(
        password: String,
        minLength: Int = -1,
): PasswordTextFieldState {
    // minLength is read only when the state is first created; a later change of the argument is
    // ignored.
    val state =
            rememberSaveable(saver = passwordStateSaver) {
                PasswordTextFieldState(
                        value = password,
                        minLength = minLength,
                        errorType = PasswordTextFieldErrorType.NONE,
                )
            }

    // Runs again whenever password changes and overwrites the held value. It also runs after a
    // restore, so the current argument replaces the restored value.
    LaunchedEffect(password) { state.setValue(password) }

    return state
}
