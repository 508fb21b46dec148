/*
 * Builds the support form from the view model's current state and writes every edit back through
 * updateState, so the fields show only what the state holds. Validity is worked out again on each
 * composition rather than stored. The send runs in the view model's scope, so it carries on even
 * if this composable leaves the screen.
 */
package contact.support.nav

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.textfield.FormTextField
import app.ui.button.PrimaryButton
import com.talratix.guarda.R
import com.talratix.guarda.contact.support.ui.ContactSupportViewModel
import kotlinx.coroutines.launch

/**
 * The contact support form: subject (up to 255 characters, as the form's subject field takes) and
 * message; Send stays off until both are filled and valid, and sends them through the view model.
 */
@Composable
fun ContactSupportForm(viewModel: ContactSupportViewModel, scrollState: ScrollState, focusManager: FocusManager) {
    val state = viewModel.state.value
    // Length counts UTF-16 chars, so 255 characters pass and 256 show the error; an empty subject
    // counts as valid here but still keeps Send disabled.
    val isSubjectValid = state.subjectText.length <= 255
    Column(Modifier.verticalScroll(scrollState).padding(16.dp)) {
        FormTextField(
            label = stringResource(R.string.contact_form_subject_textfield_label),
            placeholder = stringResource(R.string.contact_form_subject_textfield_placeholder),
            value = state.subjectText,
            isValid = isSubjectValid,
            errorMessage = stringResource(R.string.contact_form_subject_too_long).takeUnless { isSubjectValid },
            onValueChange = { viewModel.updateState { copy(subjectText = it) } },
        )
        FormTextField(
            label = stringResource(R.string.contact_form_message_textfield_label),
            value = state.messageText,
            singleLine = false,
            onValueChange = { viewModel.updateState { copy(messageText = it) } },
        )
        // Send needs a valid, non-blank subject, a non-blank message and no send already running,
        // so a second tap cannot start a second submit; focus is cleared first, which closes the
        // keyboard.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            text = stringResource(R.string.contact_form_submit_button_cta),
            enabled = isSubjectValid && state.subjectText.isNotBlank() && state.messageText.isNotBlank() && !state.isSubmitting,
            isLoading = state.isSubmitting,
            onClick = {
                focusManager.clearFocus()
                viewModel.viewModelScope.launch { viewModel.submit() }
            },
        )
    }
}
