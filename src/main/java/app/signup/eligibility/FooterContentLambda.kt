/*
 * Returns lazy-list item content that draws OnboardingButtons with the Dimens.spacingNone padding
 * and null for its first two arguments, and wires its trailing click lambda to the focus manager
 * and the secondary action.
 */
package app.signup.eligibility

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import app.onboarding.ui.OnboardingButtons
import app.textfield.TextFieldValidationState
import app.ui.textfields.EmailTextFieldState
import app.ui.composables.CheckBoxItem
import app.ui.composables.SelectableFieldState
import app.ui.dimens11.Dimens

internal fun FooterContentLambda(
    state: FocusManager,
    emailState: TextFieldValidationState,
    passwordState: TextFieldValidationState,
    nameState: EmailTextFieldState,
    genderState: SelectableFieldState,
    birthdayState: SelectableFieldState,
    enable: Boolean,
    isSecondaryActionActive: TextFieldValidationState,
    openFaq: ArrayList<CheckBoxItem>,
    onSecondaryAction: (List<CheckBoxItem>) -> Unit,
    keyboardState: C0.x_2
): @Composable LazyItemScope.() -> Unit = {
    val padding = Dimens.spacingNone
    OnboardingButtons(null, null, padding) {
        // Focus is cleared before onSecondaryAction runs, so no text field keeps focus while the
        // callback handles the openFaq list.
        state.clearFocus()
        onSecondaryAction(openFaq)
    }
}
