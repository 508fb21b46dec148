package mfa.change.ui

import kotlin.jvm.internal.FunctionReferenceImpl

class HideToastReference(
    viewModel: ChangeMfaMethodViewModel
) : FunctionReferenceImpl(
    0,
    viewModel,
    ChangeMfaMethodViewModel::class.java,
    "hideToast",
    "hideToast()V",
    0
), () -> Unit {
    override fun invoke() {
        with(receiver as ChangeMfaMethodViewModel) {
            // Keeps the existing toast config and only clears isVisible. With no toast present,
            // the value stays null.
            stateHolder.value = stateHolder.value.copy(
                toastDataConfig = state.value.toastDataConfig?.copy(isVisible = false)
            )
        }
    }
}
