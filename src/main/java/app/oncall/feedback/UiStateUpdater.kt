/*
 * Applies one of four fixed transforms to an untyped input, chosen by the kind passed at
 * construction, so a single class can serve as several state-update functions. Each branch casts
 * its input to the type it expects and throws ClassCastException for anything else. Any kind other
 * than 0, 1 or 2, negatives included, takes the navigation branch.
 */
package app.oncall.feedback

import androidx.compose.ui.text.input.TextFieldValue
import com.talratix.guarda.R
import app.triage.model.Answer
import app.triage.model.QuestionAnswer
import app.ui.provider.UpcomingAppointmentUiState
import androidx.navigation.NavBackStackEntry

class UiStateUpdater(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        // Fills both medical-assistance questions with the same yes and no answers, leaving every
        // other field of the state unchanged.
        0 -> {
            val state = input as CysaRexUiState

            val skipRxIntegrationAnswer =
                listOf(
                    Answer(key = "yes_answer_key", resValue = R.string.yes_answer),
                    Answer(key = "no_answer_key", resValue = R.string.no_answer),
                )

            state.copy(
                medicalAssistanceQuestionAnswer = QuestionAnswer(
                    answers = skipRxIntegrationAnswer
                ), soughtMedicalAssistanceQuestionAnswer = QuestionAnswer(
                    answers = listOf(
                        Answer(
                            key = "yes_answer_key",
                            resValue = R.string.yes_answer
                        ),
                        Answer(
                            key = "no_answer_key",
                            resValue = R.string.no_answer
                        ),
                    )
                )
            )
        }

        // Swaps the 30-minute bottom sheet for the generic error sheet in a single copy.
        1 -> {
            val state = input as UpcomingAppointmentUiState
            state.copy(
                is30MinutesBottomSheetVisible = false,
                isGenericErrorBottomSheetVisible = true
            )
        }

        // Only checks the input type; the result is always Unit.
        2 -> {
            input as TextFieldValue
            Unit
        }

        else -> {
            // Returns the current destination's route, which may be null.
            val destState = input as NavBackStackEntry
            destState.destination.route
        }
    }
}
