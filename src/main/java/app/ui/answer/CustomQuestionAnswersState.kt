/*
 * Creates a CustomQuestionAnswerState that survives recomposition and saved-state restore, then
 * keeps its visibility and answer in step with the caller's latest arguments. The saver stores
 * only the visibility and the answer, so the error type always comes back as NONE.
 */
package app.ui.answer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import app.triage.model.QuestionAnswer
import com.talratix.guarda.common.ui.answer.CustomQuestionAnswerStateErrorType

@Composable
fun rememberCustomQuestionAnswerState(
    item: QuestionAnswer,
    visible: Boolean
): CustomQuestionAnswerState {
    // Because visible is a key, changing it drops the remembered state and builds a fresh one with
    // no error.
    val state = rememberSaveable(visible, saver = CustomQuestionAnswerStateSaver) {
        CustomQuestionAnswerState(item, visible, CustomQuestionAnswerStateErrorType.NONE)
    }
    LaunchedEffect(visible) { state.visibleMutableState.value = visible }
    // item is not a key above, so this effect is the only way a new item reaches the existing
    // state.
    LaunchedEffect(item) { state.answerMutableState.value = item }
    return state
}

/**
 * Restore reads the saved list by index, so the order visibility then answer must match save.
 */
private val CustomQuestionAnswerStateSaver = Saver<CustomQuestionAnswerState, Any>(
    save = { state ->
        listOf(
            state.isVisible(),
            state.answerState.value,
        )
    },
    restore = { value ->
        val list = value as List<*>
        val isVisible = list[0] as Boolean
        val answerState = list[1] as QuestionAnswer

        CustomQuestionAnswerState(answerState, isVisible, CustomQuestionAnswerStateErrorType.NONE)
    }
)
