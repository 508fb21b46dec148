/*
 * Replaces the held survey state with a copy that turns on the back arrow and keeps every other
 * field.
 */
package academy.survey.ui

import app.question.ui.AcademySurveyViewModel

fun SecondPageAcademySurveyStateUpdate(navState: AcademySurveyViewModel) {
    val state = navState.stateHolder.value
    val currentState = navState.stateHolder.value.value
    state.value = currentState.copy(
        isToShowBackArrow = true,
    )
}
