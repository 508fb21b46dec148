/*
 * Implements a no-argument function reference whose behaviour depends on kind. The
 * function-reference base keeps the bound receiver, and invoke casts it to the view model its
 * branch expects. Each branch updates that view model's state or calls one of its methods, and
 * every call returns Unit. Any kind outside 0–4 treats the receiver as an InfoViewModel and
 * navigates back.
 */
package app.setup.ui

import androidx.lifecycle.viewModelScope
import app.code.CodeVerificationViewModel
import app.confirmation.ConfirmationViewModel
import app.form.FormViewModel
import app.info.InfoViewModel
import app.navigation.NavigationEvent
import app.session.SessionViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/** Bound method references of several view models, selected by [kind]. */
class SetupCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Hides the current toast, if one is shown.
                val viewModel = receiver as SetupViewModel
                // The safe-call copy leaves toastDataConfig null when no toast is configured, and
                // otherwise keeps its content and only clears visibility.
                viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                    toastDataConfig = viewModel.uiState.toastDataConfig?.copy(isVisible = false)
                )
            }
            1 -> {
                val viewModel = receiver as FormViewModel
                // A tap while the submit button is disabled is ignored.
                if (viewModel.uiState.submitButton.isEnabled()) {
                    viewModel.submit()
                }
            }
            2 -> {
                val viewModel = receiver as ConfirmationViewModel
                viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(isDialogVisible = true)
            }
            3 -> {
                val viewModel = receiver as CodeVerificationViewModel
                val digits = viewModel.uiState.codeInput.digits
                val characters = ArrayList<String>()
                for (digit in digits) {
                    // Empty slots hold null and are skipped, so filled slots 1, 2, empty, 4, 5, 6
                    // give "12456", length 5, which is marked invalid.
                    val character = digit.second
                    val text = character?.toString()
                    if (text != null) {
                        characters.add(text)
                    }
                }
                val code = characters.joinToString("")
                // Only a complete six-character code is verified.
                if (code.length < 6) {
                    viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(isCodeValid = false)
                } else {
                    // Verification is launched in viewModelScope, so it is cancelled if the view
                    // model is cleared.
                    viewModel.viewModelScope.launch { viewModel.verifyCode(code) }
                }
            }
            4 -> (receiver as SessionViewModel).retry()
            else -> (receiver as InfoViewModel).navigate(NavigationEvent.Back)
        }
        return Unit
    }
}
