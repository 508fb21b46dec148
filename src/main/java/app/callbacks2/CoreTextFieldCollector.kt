/*
 * Ties a text field's input session to a boolean snapshot flow built over observedState. invoke
 * collects that flow into Emitter, which starts a session for a true value on a focused field and
 * ends it for any other value. The finally block ends the session when collection finishes, throws
 * or is cancelled, so no session outlives the collecting coroutine.
 */
package app.callbacks2

import androidx.compose.foundation.text.selection.C0_2
import androidx.compose.ui.text.input.H_2
import androidx.compose.ui.text.input.o
import app.snapshot.SnapshotFlows
import app.state.MutableState2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CoreTextFieldCollector(
    val textFieldState: TextFieldLayoutState,
    val observedState: MutableState2<*>,
    val inputSession: H_2,
    val selectionController: C0_2,
    val offsetMapping: o?,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            SnapshotFlows.of(ThunkLambda(observedState, 0)).collect(
                Emitter(textFieldState, inputSession, selectionController, offsetMapping)
            )
        } finally {
            // The input session is ended whether collection completes or fails
            TextInputSessions.end(textFieldState)
        }

    }



    class Emitter(
        val textFieldLayoutState: TextFieldLayoutState,
        val inputSession: H_2,
        val selectionController: C0_2,
        val offsetMapping: o?
        ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // A true value is not enough on its own: if the field is unfocused, the session is
            // ended instead of started.
            if (value && textFieldLayoutState.isFocused()) {

                TextInputSessions.start(
                    inputSession,
                    textFieldLayoutState,
                    selectionController.n(),
                    offsetMapping,
                    selectionController.b
                )

            } else {
                TextInputSessions.end(textFieldLayoutState)
            }
        }
    }
}
