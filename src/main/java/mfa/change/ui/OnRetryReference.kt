package mfa.change.ui

import kotlin.jvm.internal.FunctionReferenceImpl

class OnRetryReference(
    viewModel: ChangeMfaMethodViewModel
) : FunctionReferenceImpl(
    0,
    viewModel,
    ChangeMfaMethodViewModel::class.java,
    "onRetry",
    "onRetry()V",
    0
), () -> Unit {
    /**
     * Navigates to the change-MFA route built from mfaSetup.label, with null as the second
     * argument.
     */
    override fun invoke() {
        with(receiver as ChangeMfaMethodViewModel) {
            navigateTo(
                createChangeMfaRoute(mfaSetup.label, null)
            )
        }
    }
}
