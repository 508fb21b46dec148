/*
 * Hides the bottom sheet first, then reports the question key together with the picked answer's
 * key to onSelect.
 */
package app.academy.survey

import academy3.AcademySurveyAnswers
import app.ui.components4.BottomSheetState

internal class SelectAnswerHandler(
    private val controller: BottomSheetState,
    private val onSelect: (String, String) -> Unit,
    private val questionKey: String,
) : (AcademySurveyAnswers) -> Unit {
    override fun invoke(it: AcademySurveyAnswers) {
        controller.setVisible(false)
        onSelect(questionKey, it.key)
    }
}
