/*
 * Applies one expandOnly value to a sheet: true marks it visible, and false animates it hidden,
 * then clears visibility and calls the callback.
 */
package app.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class BottomSheetExpandCoroutine(
    val expandOnly: Boolean,
    val visibleState: MutableState<Boolean>,
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val onDismiss: () -> Unit
) {
    operator fun invoke() {
        if (expandOnly) {
          visibleState.value = true
        } else {
          // The hide runs in the composition scope rather than the effect's, and the completion
          // handler fires whether the hide finishes, throws or is cancelled.
          scope
              .launch {
                HideBottomSheetCoroutine(sheetState)
                  .invoke()
              }
              .invokeOnCompletion {
                  visibleState.value = false
                  onDismiss()
              }
        }
    }
}
