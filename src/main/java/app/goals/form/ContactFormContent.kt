/*
 * Lays out the contact-support form as a lazy list of first name, last name, email, phone number,
 * subject and message rows, followed by a submit action. Field text lives in the passed
 * field-state holders, while each row's error type and the submit button's enabled flag come from
 * ContactSupportUiState, so the caller must keep both current. Generic text rows are registered by
 * addFormTextFieldItem, which wraps a CustomFormTextFieldItem, and each generic row draws through
 * formTextField: a title above a DecoratedTextField.
 */
package app.goals.form

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals
import app.textfield.CustomPhoneNumberFormState
import app.textfield.DecoratedTextField
import app.textfield.FormFieldState
import app.ui.dimens11.Dimens
import arrangement.rememberStartArrangement
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import app.ui.textfields.EmailTextFieldState
import modifiers.actionBarPadding
import modifiers.clearFocusOnTap

/**
 * Holds no state of its own: every edit, focus change and click is forwarded to the caller's
 * lambdas, so validation and submission happen outside this function. The same focusManager is
 * handed to the list modifier and to every row.
 */
@Composable
fun showContactForm(
    contactSupportUiState: ContactSupportUiState,
    focusManager: FocusManager,
    lazyListState: LazyListState,
    firstNameTextFieldState: FormFieldState,
    lastNameTextFieldState: FormFieldState,
    emailTextFieldState: EmailTextFieldState,
    phoneNumberState: CustomPhoneNumberFormState,
    subjectTextFieldState: FormFieldState,
    messageTextFieldState: FormFieldState,
    scrollToErrorMessage: (Boolean) -> Unit,
    onFirstNameTextFieldFocusChange: (Boolean) -> Unit,
    onLastNameTextFieldFocusChange: (Boolean) -> Unit,
    onEmailTextFieldFocusChange: (Boolean) -> Unit,
    onPhoneNumberTextFieldFocusChange: (Boolean) -> Unit,
    onSubjectTextFieldFocusChange: (Boolean) -> Unit,
    onMessageTextFieldFocusChange: (Boolean) -> Unit,
    onFirstNameTextChanged: (String) -> Unit,
    onLastNameTextChanged: (String) -> Unit,
    onEmailTextChanged: (String) -> Unit,
    onPhoneNumberTextChanged: (String) -> Unit,
    onPhoneCountryCodeClick: () -> Unit,
    onSubjectTextChanged: (String) -> Unit,
    onMessageTextChanged: (String) -> Unit,
    onSubmitButtonClick: () -> Unit,
) {
    // contentPadding sets start, top and end only, so the bottom edge gets no padding.
    // lazyListState belongs to the caller, which lets the caller control the scroll position of
    // this list.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .clearFocusOnTap(focusManager)
            .actionBarPadding(),
        state = lazyListState,
        contentPadding = PaddingValues(
            start = Dimens.sizeSixteen,
            top = Dimens.sizeSixteen,
            end = Dimens.sizeSixteen
        ),
        verticalArrangement = rememberStartArrangement()
    ) {
        // For the name rows, title and placeholder use the same string resource.
        addFormTextFieldItem(
            showElement = true,
            title = R.string.record_form_label_first_name,
            placeholder = R.string.record_form_label_first_name,
            state = firstNameTextFieldState,
            focusManager = focusManager,
            errorType = contactSupportUiState.firstNameFormState.errorType,
            onValueChanged = onFirstNameTextChanged,
            onFocusChanged = onFirstNameTextFieldFocusChange
        )

        addFormTextFieldItem(
            showElement = true,
            title = R.string.record_form_label_last_name,
            placeholder = R.string.record_form_label_last_name,
            state = lastNameTextFieldState,
            focusManager = focusManager,
            errorType = contactSupportUiState.lastNameFormState.errorType,
            onValueChanged = onLastNameTextChanged,
            onFocusChanged = onLastNameTextFieldFocusChange,
        )

        // The email, phone and message rows use their own helpers with no title or placeholder
        // arguments, and each reads its error type from its own sub-state of the UI state.
        addEmailTextFieldItem(
            showElement = true,
            state = emailTextFieldState,
            errorType = contactSupportUiState.emailFormState.errorType,
            focusManager = focusManager,
            onFocusChanged = onEmailTextFieldFocusChange,
            onValueChanged = onEmailTextChanged
        )

        addPhoneNumberTextFieldItem(
            showElement = true,
            state = phoneNumberState,
            focusManager = focusManager,
            errorType = contactSupportUiState.phoneNumberState.errorType,
            onFocusChanged = onPhoneNumberTextFieldFocusChange,
            onCountryCodeClick = onPhoneCountryCodeClick,
            onValueChanged = onPhoneNumberTextChanged
        )

        addFormTextFieldItem(
            showElement = true,
            title = R.string.contact_form_subject_textfield_label,
            placeholder = R.string.contact_form_subject_textfield_placeholder,
            state = subjectTextFieldState,
            focusManager = focusManager,
            errorType = contactSupportUiState.subjectFormState.errorType,
            onValueChanged = onSubjectTextChanged,
            onFocusChanged = onSubjectTextFieldFocusChange
        )

        // Only the message row is given scrollToErrorMessage.
        addMessageTextFieldItem(
            showElement = true,
            state = messageTextFieldState,
            focusManager = focusManager,
            errorType = contactSupportUiState.messageFormState.errorType,
            onValueChanged = onMessageTextChanged,
            onFocusChanged = onMessageTextFieldFocusChange,
            scrollToErrorMessage = scrollToErrorMessage
        )

        // The enabled flag is read from the UI state on every recomposition, not from the
        // field-state holders, so the button follows whatever the UI state reports.
        addActionItem(
            actionTitle = R.string.contact_form_submit_button_cta,
            isEnabled = contactSupportUiState.isSubmitButtonEnabled(),
            onActionClick = onSubmitButtonClick
        )
    }
}

/**
 * Draws the title, a Dimens.sizeSixteen gap, then a multi-line DecoratedTextField. isEnabled
 * defaults to false, so a caller that omits it gets a disabled field; the item classes pass true.
 * errorMessage is passed straight through as errorText, and the item classes pass null when there
 * is no error to show.
 */
@Composable
fun formTextField(
    title: String,
    placeholder: String,
    value: String,
    isValid: Boolean,
    isEnabled: Boolean = false,
    errorMessage: String?,
    focusManager: FocusManager,
    fieldSize: Dp,
    onFocusChanged: (Boolean) -> Unit,
    onValueChanged: (String) -> Unit
) {
    Column(Modifier) {
        Text(
            text = title,
            color = ThemeLocals.LocalColors.current.textPrimary,
            style = ThemeLocals.LocalTypography.current.bodyMedium
        )
        Spacer(Modifier.height(Dimens.sizeSixteen))
        // The IME action is Done, and pressing it clears focus through focusManager. The onDone
        // lambda is remembered per focusManager, so the same instance is reused across
        // recompositions until the manager changes.
        DecoratedTextField(
            modifier = Modifier.fillMaxWidth(),
            singleLine = false,
            placeholder = placeholder,
            text = value,
            errorText = errorMessage,
            onValueChange = onValueChanged,
            isValid = isValid,
            enabled = isEnabled,
            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = ImeAction.Done,
                capitalization = KeyboardCapitalization.Sentences
            ),
            keyboardActions = KeyboardActions(
                onDone = remember(focusManager) {
                    { focusManager.clearFocus() }
                }
            ),
            onFocusChanged = onFocusChanged,
            fieldSize = fieldSize
        )
    }
}

/**
 * Registers one lazy-list item for a generic text row. The CustomFormTextFieldItem is built when
 * the list content is declared and is captured by the item lambda. Its arguments are positional
 * and must follow the constructor order, in which errorType comes before focusManager. title and
 * placeholder are both Int resource ids, so swapping them would still compile.
 */
fun LazyListScope.addFormTextFieldItem(
    showElement: Boolean,
    title: Int,
    placeholder: Int,
    state: FormFieldState,
    focusManager: FocusManager,
    errorType: CustomFormTextFieldErrorType,
    onValueChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
) {
    val content = CustomFormTextFieldItem(
        showElement,
        title,
        placeholder,
        state,
        errorType,
        focusManager,
        onFocusChanged,
        onValueChanged
    )
    // Inside item, this is the LazyItemScope that the row receives.
    item { content(this) }
}
