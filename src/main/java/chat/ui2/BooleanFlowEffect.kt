package chat.ui2

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Calls [onTrue] each time the observed flag changes to true.
 */
suspend fun BooleanFlowEffect(
    flagState: State<Boolean>,
    onTrue: () -> Unit
) {
    snapshotFlow { flagState.value }
        .distinctUntilChanged()
        .collect { value ->
        if (value as Boolean) {
            // False values are ignored. Only true values call onTrue.
            onTrue()
        }
    }
}
