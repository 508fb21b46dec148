/*
 * Fills a lazy list in a fixed order: the shared leading content, a MemberPickerLambda item gated
 * by showHeader, an InsuranceIdFieldLambda item gated by showFooter, and an InsuranceButtonLambda
 * in branch 0 wired to onBack.
 */
package signup.compose

import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.lazy.LazyListScope
import app.pair.visibleItem
import app.textfield.TextFieldValidationState
import app.ui.composables.CustomClickableFormTextFieldState

class InsuranceLazyContent(
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val onBack: () -> Unit,
    private val viewModel: CustomClickableFormTextFieldState,
    private val title: String,
    private val onContinue: () -> Unit,
    private val formState: TextFieldValidationState,
    private val focusManager: FocusManager,
    private val errorMessage: String,
    private val showPelvic: Boolean,
    private val nextHandler: (String) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazy: LazyListScope) {
        // This item is always emitted, so no gated item ever takes index 0.
        lazy.item(content = InsuranceComposables.composableLambda)
        lazy.visibleItem(
            showHeader,
            content = MemberPickerLambda(viewModel, title, onContinue, 0)
        )
        lazy.visibleItem(
            showFooter,
            content = InsuranceIdFieldLambda(
                formState,
                focusManager,
                errorMessage,
                showPelvic,
                nextHandler
            )
        )
        // Branch 0 of the button takes onBack as its click handler; onContinue goes only to the
        // picker.
        lazy.item(content = InsuranceButtonLambda(0, onBack))
    }
}
