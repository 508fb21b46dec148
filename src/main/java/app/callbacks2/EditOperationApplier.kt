/*
 * Carries the state of a text field and applies batches of edit commands to it. A batch runs
 * through the processor held by textState, and the resulting TextFieldValue goes to onValueChange.
 * Only textState and onValueChange take part in that path.
 */
package app.callbacks2

import androidx.compose.foundation.text.selection.C0_2
import androidx.compose.foundation.text.selection.O0_2
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.j_2
import androidx.compose.ui.text.input.l_2
import androidx.compose.ui.text.input.y_2

class EditOperationApplier(
    val textState: ProgramStatus,
    val selectionRegistrar: C0_2,
    val textValue: TextFieldValue,
    val editable: Boolean,
    val focused: Boolean,
    val selectionController: O0_2,
    val offsetMapping: y_2,
    val scrollState: SelectionPreparationState,
    val undoManager: SheetFactory,
    val onValueChange: (TextFieldValue) -> Unit,
    val imeAction: Int
) {
    val defaultCallback = KeyMappings.DEFAULT

    fun applyEditOperations(ops: List<j_2>) {
        val previousCallback = textState.processor
        val newOps = buildList {
            addAll(ops)
            // The l_2 command is inserted at index 0 so it runs before every caller-supplied op.
            // The caller's list is copied and left unchanged.
            add(0, l_2())
        }
        // The processor is read from textState at call time, so a processor swapped in later is
        // the one used.
        val newValue = previousCallback.applyEditCommands(newOps)
        onValueChange(newValue)
    }
}
