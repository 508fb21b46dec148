package app.actions

import androidx.compose.ui.focus.FocusManager
import app.question.ui.AcademySurveyViewModel

/**
 * The academy survey's close action (kind 1): the keyboard goes and the sheet that asks whether to leave the
 * survey shows.
 */
class FocusManagerAction(
    private val kind: Int,
    private val focusManager: FocusManager,
    private val viewModel: AcademySurveyViewModel,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        if (kind == 1) viewModel.updateState { copy(isToShowExitBottomSheet = true) }
    }
}
