package chat.ui2

import androidx.compose.runtime.State
import app.callbacks2.Camera2FocusMeteringControl

/**
 * Calls [onTrue] each time the observed flag changes to true.
 */
suspend fun BooleanFlowEffect(
    flagState: State<Boolean>,
    onTrue: () -> Unit
) {
    work.unfinished.S_2.m(
        Al.a_2.q(Camera2FocusMeteringControl(flagState, 5))
    ).collect { value ->
        if (value as Boolean) {
            // False values are ignored. Only true values call onTrue.
            onTrue()
        }
    }
}
