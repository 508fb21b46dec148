/*
 * Holds one question's answer, its visibility and its error type as Compose state, with read-only
 * views for readers and mutable ones that other code in this module writes. validate and hasError
 * set the error from the answer, and updateAnswer and clearError reset it.
 */
package app.ui.answer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.textfield.OtpFieldState
import app.triage.model.Answer
import app.triage.model.QuestionAnswer
import com.talratix.guarda.common.ui.answer.CustomQuestionAnswerStateErrorType

class CustomQuestionAnswerState(
    item: QuestionAnswer,
    isVisible: Boolean,
    errorType: CustomQuestionAnswerStateErrorType
) : OtpFieldState {

    // Writable states are kept separate from their read-only views.
    internal val answerMutableState: MutableState<QuestionAnswer> = mutableStateOf(item)
    val answerState: State<QuestionAnswer> = answerMutableState
    internal val visibleMutableState: MutableState<Boolean> = mutableStateOf(isVisible)
    val visible: State<Boolean> = visibleMutableState
    private val errorTypeMutableState: MutableState<CustomQuestionAnswerStateErrorType> =
        mutableStateOf(errorType)
    val errorTypeState: State<CustomQuestionAnswerStateErrorType> = errorTypeMutableState

    /**
     * Focus is reported whenever the error type is not empty, which is the same test hasError
     * uses.
     */
    override fun isFocused() =
        errorTypeState.value.isNotEmpty

    override fun isVisible(): Boolean =
        visible.value

    fun clearError() {
        errorTypeMutableState.value = CustomQuestionAnswerStateErrorType.NONE
    }

    fun validate() {
        // Hidden questions are skipped, so their error type keeps whatever value it last had.
        if (!visible.value) return
        // Only mandatory answers are checked, and an optional one keeps any earlier error. For
        // example, a visible mandatory question with no selected answer becomes EMPTY, and once an
        // answer is selected, validating gives NONE.
        if (answerState.value.isMandatory) {
            errorTypeMutableState.value = if (answerState.value.selectedAnswer == null) CustomQuestionAnswerStateErrorType.EMPTY
            else CustomQuestionAnswerStateErrorType.NONE
        }
    }

    /** Validates the answer, then tells whether it shows an error. */
    fun hasError(): Boolean {
        validate()
        return errorTypeState.value.isNotEmpty
    }

    fun updateAnswer(value: Answer) {
        // Clearing the error here means a new selection removes EMPTY until the next validate.
        answerMutableState.value = answerState.value.withSelectedAnswer(value)
        clearError()
    }
}
