/*
 * Handles one untyped argument by an integer selector. Each branch casts the receiver and the
 * input to the types it expects, so the pair must match the selector or a ClassCastException is
 * thrown; both branches return Unit.
 */
package app.signup.eligibility

import enrollment.condition.ConditionViewModel
import app.condition.QuestionAnswerState
import app.question.AnswerSelection
import app.triage.model.QuestionAnswer
import app.state.FieldStateUpdate

/**
 * One-argument handler: [isLoading] 0 applies a last name change to the sign-up view model,
 * any other value applies a selected answer to the condition view model's state.
 */
class LastNameChangeHandler(
    private val isLoading: Int,
    private val coroutineScope: Any,
) : (Any?) -> Any {
    /**
     * This constructor fixes the selector to 0, so the handler always takes the sign-up branch.
     */
    constructor(coroutineScope: Any) : this(0, coroutineScope)

    override fun invoke(input: Any?): Any {
        when (isLoading) {
            0 -> {
                val text = input as String
                val viewModel = coroutineScope as SignupViewModel
                // The text reaches the view model through FieldStateUpdate, built with selector 2,
                // the view model and the new text.
                viewModel.updateState(FieldStateUpdate(2, viewModel, text))
                return Unit
            }

            else -> {
                val selectedAnswer = input as AnswerSelection
                val conditionViewModel = coroutineScope as ConditionViewModel
                // With no conditionsInfoUi in the current UI state, the selection is dropped
                // without touching the state.
                val conditionsInfoUi = conditionViewModel.uiState.value.conditionsInfoUi ?: return Unit
                val stateHolder3 = conditionViewModel.state
                val value = stateHolder3.value
                val value2 = stateHolder3.value.value
                val INITIAL_INDEX = ConditionViewModel.INITIAL_INDEX
                val answer = conditionsInfoUi.answer
                // If the current answer is null it stays null, so the state is rewritten with
                // QuestionAnswerState(null) and the selection is not applied.
                val updatedAnswer = if (answer != null) QuestionAnswer.withSelectedAnswer(answer, selectedAnswer) else null
                value.value = value2.copy(conditionsInfoUi = QuestionAnswerState(updatedAnswer))
                return Unit
            }
        }
    }
}
