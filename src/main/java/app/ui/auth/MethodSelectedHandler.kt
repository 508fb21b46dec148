/*
 * Records a chosen MFA method in the view model's question state so the continue action can read
 * it later.
 */
package app.ui.auth

import app.triage.model.Answer

class MethodSelectedHandler(private val receiver: MFASetupViewModel) : (Answer) -> Unit {
    override fun invoke(method: Answer) {
        // With no setup model yet, the selection is dropped.
        val currentUiModel = receiver.state.value.mfaSetupUi ?: return
        receiver.state.value = receiver.state.value.copy(
            mfaSetupUi = currentUiModel.copy(mfaMethodQuestion = currentUiModel.mfaMethodQuestion.withSelectedAnswer(method))
        )
    }
}
