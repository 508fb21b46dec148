/*
 * Hides the bottom sheet when the given visible flag is false, and does nothing while it is true.
 */
package app.academy.survey

import androidx.compose.runtime.State
import app.ui.components4.BottomSheetState

internal class FreeTextEffect(
    private val answerState: State<Boolean>,
    private val controller: BottomSheetState,
) {
    fun run() {
        if (!answerState.value) {
            controller.setVisible(false)
        }
    }
}
