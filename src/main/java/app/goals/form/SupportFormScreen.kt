/*
 * Renders the contact-support form, whose text lives in the view model's state. SupportFormContent
 * turns each edit into a copy of viewModel.state with one property replaced, and starts submit in
 * the view model's scope. While uiState.isLoading is true, it shows shimmer placeholders instead
 * of the fields. SupportFormFields builds a validation state for each field from uiState, keeps
 * focus flags and a one-shot submit flag, and passes all of it to SupportFormLayout. A submit
 * request scrolls the list to the first invalid field, and hiding the keyboard clears every focus.
 */
package app.goals.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewModelScope
import app.emailfield.rememberEmailFieldState
import app.insets.screenInsetsPadding
import app.keyboard.rememberKeyboardVisibility
import app.sizes.FormSizes
import app.textfield.rememberCustomPhoneNumberFormState
import app.textfield.rememberValidatedTextFieldState
import app.ui.dimens11.Dimens
import com.talratix.guarda.contact.support.ui.ContactSupportViewModel
import kotlinx.coroutines.launch
import shimmer.ShimmerListItem

@Composable
fun SupportFormContent(viewModel: ContactSupportViewModel, lazyListState: LazyListState, focusManager: FocusManager) {
    val uiState = viewModel.uiState.value
    // Each handler reads state.value when it is called and copies it, so only one property changes
    // and earlier edits to other fields are kept.
    val onSubjectTextChanged: (String) -> Unit = {
        viewModel.state.value = viewModel.state.value.copy(subjectText = it)
    }
    val onMessageTextChanged: (String) -> Unit = {
        viewModel.state.value = viewModel.state.value.copy(messageText = it)
    }

    val onFirstNameTextChanged: (String) -> Unit = {
        viewModel.state.value = viewModel.state.value.copy(firstNameText = it)
    }
    val onLastNameTextChanged: (String) -> Unit = {
        viewModel.state.value = viewModel.state.value.copy(lastNameText = it)
    }
    val onEmailTextChanged: (String) -> Unit = {
        viewModel.state.value = viewModel.state.value.copy(emailText = it)
    }

    val onPhoneNumberTextChanged: (String) -> Unit = {
        viewModel.state.value = viewModel.state.value.copy(phoneNumber = it)
    }


    // The launch runs in viewModelScope, so the submit call is tied to the view model's lifetime
    // rather than to this composable's.
    val onSubmitButtonClick: () -> Unit = {
        viewModel.viewModelScope.launch {
            viewModel.submit()
        }
    }
    // The trailing lambda passed to SupportFormFields becomes its onDone, which clears focus.
    if (uiState.isLoading)
        SupportFormPreview()
    else
        SupportFormFields(
            uiState,
            lazyListState,
            focusManager,
            onSubjectTextChanged,
            onMessageTextChanged,
            onFirstNameTextChanged,
            onLastNameTextChanged,
            onEmailTextChanged,
            onPhoneNumberTextChanged,
            onSubmitButtonClick
        ) { focusManager.clearFocus() }
}

@Composable
fun SupportFormFields(
    uiState: ContactSupportUiState,
    lazyListState: LazyListState,
    focusManager: FocusManager,
    onSubjectTextChanged: (String) -> Unit,
    onMessageTextChanged: (String) -> Unit,
    onFirstNameTextChanged: (String) -> Unit,
    onLastNameTextChanged: (String) -> Unit,
    onEmailTextChanged: (String) -> Unit,
    onPhoneNumberTextChanged: (String) -> Unit,
    onSubmitButtonClick: () -> Unit,
    onDone: () -> Unit,
) {
    val keyboardVisible = rememberKeyboardVisibility()
    val country = uiState.country

    // Names may not contain digits or special characters
    val firstNameState = rememberValidatedTextFieldState(
        text = uiState.firstNameText ?: "",
        pattern = "^[^!?$%#\"\u20ac@&*_<>\u00a7\u00ab\u00bb+=()/|\\\\\\d]+$",
        maxLength = 255
    )
    // Uses the same pattern and 255-character cap as the first name.
    val lastNameState = rememberValidatedTextFieldState(
        text = uiState.lastNameText ?: "",
        pattern = "^[^!?$%#\"\u20ac@&*_<>\u00a7\u00ab\u00bb+=()/|\\\\\\d]+$",
        maxLength = 255
    )
    // Null names and email become empty strings, while message and subject text are passed as they
    // are; the message gets no maxLength argument.
    val emailState = rememberEmailFieldState(uiState.emailText ?: "")
    val messageState = rememberValidatedTextFieldState(text = uiState.messageText)
    val subjectState = rememberValidatedTextFieldState(text = uiState.subjectText, maxLength = 255)
    val phone = uiState.phoneNumber.orEmpty()
    // With no country, the hint and link are empty strings.
    val customPhoneState =
        rememberCustomPhoneNumberFormState(hint = country?.dialCode.orEmpty(), link = country?.link.orEmpty(), phoneNumber = phone)

    // The layout sets these flags through the callbacks below, and the keyboard effect resets
    // them.
    val subjectFocused = remember { mutableStateOf(false) }
    val messageFocused = remember { mutableStateOf(false) }
    val firstNameFocused = remember { mutableStateOf(false) }
    val lastNameFocused = remember { mutableStateOf(false) }
    val emailFocused = remember { mutableStateOf(false) }
    val phoneNumberFocused = remember { mutableStateOf(false) }
    // A one-shot trigger: the layout sets it to true, and the effect below handles it and sets it
    // back to false.
    val submitRequested = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Scrolls the list to the first field that does not pass validation
    val scrollToFirstInvalidField: suspend () -> Unit = {
        val firstInvalidIndex = listOf(
            firstNameState.isValid,
            lastNameState.isValid,
            emailState.isValid,
            customPhoneState.isValid,
            subjectState.isValid,
            messageState.isValid
        ).indexOfFirst { !it }
        if (firstInvalidIndex >= 0) {
            lazyListState.animateScrollToItem(firstInvalidIndex)
        }
    }

    // Setting the flag back to false changes this effect's key and cancels its coroutine. The
    // scroll is therefore launched in the composable's own scope so the animation survives that
    // restart. The reset also lets a later true start the effect again.
    LaunchedEffect(submitRequested.value) {
        if (submitRequested.value) {
            scope.launch { scrollToFirstInvalidField() }
            submitRequested.value = false
        }
    }

    // Drops the focus of every field once the keyboard is hidden
    LaunchedEffect(keyboardVisible.value) {
        // Acts only when the keyboard goes from shown to hidden. clearFocus also drops the real UI
        // focus, not just the flags.
        if (!keyboardVisible.value) {
            firstNameFocused.value = false
            lastNameFocused.value = false
            emailFocused.value = false
            phoneNumberFocused.value = false
            subjectFocused.value = false
            messageFocused.value = false
            focusManager.clearFocus()
        }
    }

    // The arguments are positional, so their order must match SupportFormLayout's parameter list
    // exactly; two lambdas of the same type in swapped places would still compile.
    SupportFormLayout(
        uiState,
        focusManager,
        lazyListState,
        firstNameState,
        lastNameState,
        emailState,
        customPhoneState,
        subjectState,
        messageState,
        { submitRequested.value = it },
        { firstNameFocused.value = it },
        { lastNameFocused.value = it },
        { emailFocused.value = it },
        { phoneNumberFocused.value = it },
        { subjectFocused.value = it },
        { messageFocused.value = it },
        onFirstNameTextChanged,
        onLastNameTextChanged,
        onEmailTextChanged,
        onPhoneNumberTextChanged,
        onDone,
        onSubjectTextChanged,
        onMessageTextChanged,
        onSubmitButtonClick
    )
}

/**
 * A skeleton shaped like the form: five placeholders of default field height, one of message
 * height, then a bar the height of the submit button.
 */
@Composable
fun SupportFormPreview() {

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .screenInsetsPadding()
            .padding(Dimens.spacingNone)
    ) {
        repeat(5) { Separator() }
        Separator(FormSizes.messageFieldHeight)
        ShimmerListItem(shimmerItemHeight = FormSizes.submitButtonHeight)
    }

}

// Shimmer placeholder for a labelled form field
@Composable
fun Separator(height: Dp = FormSizes.fieldHeight) {
    // Each placeholder has a label-height bar, then a field bar of the given height, then a
    // fieldSpacing gap before the next one.
    Column {
        ShimmerListItem(shimmerItemHeight = FormSizes.labelHeight)
        Spacer(Modifier.height(Dimens.spacingNone))
        ShimmerListItem(shimmerItemHeight = height)
        Spacer(Modifier.height(FormSizes.fieldSpacing))
    }
}
