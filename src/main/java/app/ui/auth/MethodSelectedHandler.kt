package app.ui.auth

import app.triage.model.Answer

class MethodSelectedHandler(private val receiver: MFASetupViewModel) : (Answer) -> Unit {
    override fun invoke(method: Answer) {
        // With no setup model there is nothing to update, so the selection is dropped.
        val currentUiModel = receiver.state.value.mfaSetupUi ?: return
        receiver.stateHolder.value = receiver.stateHolder.value.copy(
            mfaSetupUi = currentUiModel.copyWithMfaMethodQuestion(currentUiModel.mfaMethodQuestion.withSelectedAnswer(method))
        )
    }
}
