package mfa.change.ui

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

class OnConfirmClickReference(
    viewModel: ChangeMfaMethodViewModel
) : FunctionReferenceImpl(
    0,
    viewModel,
    ChangeMfaMethodViewModel::class.java,
    "onConfirmButtonClick",
    "onConfirmButtonClick()V",
    0
), () -> Unit {
    override fun invoke() {
        with(receiver as ChangeMfaMethodViewModel) {
            // isSubmitting is set before the launch so the button shows loading at once.
            stateHolder.value = stateHolder.value.copy(isSubmitting = true)
            // Read before the coroutine starts, so confirmChange gets the setup as it was at click
            // time.
            val mfaSetupUi = state.value.mfaSetupUi
            viewModelScope.launch {
                confirmChange(mfaSetupUi)
            }
        }
    }
}
