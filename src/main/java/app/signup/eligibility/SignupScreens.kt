/*
 * Builds the Compose UI for a signup eligibility step. signupContent reads the view model's state
 * once per composition and shows one of three views: the full-screen error card, the
 * age-validation card, or the top-bar screen that holds signupForm. signupForm seeds remembered
 * holders for each field from state.eligibilityUi and renders them in a LazyColumn. The continue
 * button only raises a flag; a LaunchedEffect turns that flag into a validation pass that either
 * scrolls to the first invalid field or passes buildRequest's EligibilityScreenForm to onContinue.
 * The top-bar icon sets the shared showBottomSheet flag, which signupForm receives as isVisible;
 * it then hands the current values to onSubmit, which clears the flag again.
 */
package app.signup.eligibility

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.booking.slot.DateUtils2.formatDate
import app.eligibility2.EligibilityScreenForm
import app.ui.textfields.EmailTextFieldState
import app.ui.textfields.rememberEmailTextFieldState
import app.textfield.FormTextField
import app.textfield.TextFieldValidationState
import app.textfield.rememberTextFieldValidationState
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTitleTypography
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.topnav.TopNavigationScreen
import app.ui.button.ActionIconButton
import app.ui.button.PrimaryButton
import app.ui.button.UnderlinedTextButton
import app.ui.composables.CustomCheckBox
import app.ui.composables.CustomClickableFormTextField
import app.ui.composables.CustomClickableFormTextFieldState
import app.ui.composables.CustomClickableTextState
import app.ui.composables.rememberCheckBoxItem
import app.ui.composables.rememberCustomClickableFormTextFieldState
import app.ui.composables.toCheckBoxDataList
import dialogs.showDatePicker
import androidx.compose.ui.graphics.toArgb
import app.ui.dimens11.Dimens
import app.ui.feedback.FeedbackCard
import app.ui.image.AsyncImageWithPlaceholder
import app.pair.clearFocusOnTap
import app.ui.signup.SupportChatButton
import app.ui.signup.clickableFieldErrorMessage
import app.ui.signup.emailErrorMessage
import app.ui.signup.fieldErrorMessage
import com.talratix.guarda.R
import com.talratix.guarda.sign.up.ui.validation.SignupAgeValidationError
import keyboard.rememberKeyboardVisibility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.topnav.TopNavigationConfigs

/**
 * Passes message to AsyncImageWithPlaceholder as its model, not as text, cropped to the header
 * image height with the theme's medium shape.
 */
@Composable
private fun showMessage(message: String) {
    AsyncImageWithPlaceholder(
        modifier = Modifier.height(Dimens.headerImageHeight),
        model = message,
        shape = LocalAppShapes.current.medium,
        contentScale = ContentScale.Crop,
    )
}


/** The full-screen error of a failed check (no connection): its button clears the error. */
@Composable
fun SignupErrorScreen(modifier: Modifier, onDismiss: () -> Unit) {
    // The card has no subtitle, and its text comes from fixed string resources; the caller
    // supplies the modifier, and signupContent passes fillMaxSize.
    FeedbackCard(
        modifier = modifier,
        title = stringResource(2131958665),
        subtitle = null,
        message = stringResource(2131961387),
        messageStyle = LocalAppTypography.current.body,
        primaryButtonText = stringResource(2131958978),
        primaryButtonOnClick = onDismiss,
    )
}

/**
 * The heading is always item 0 of the form's LazyColumn, which is why the error scroll in
 * signupForm adds one to a field's index.
 */
@Composable
internal fun showHeading() {
    Text(
        text = stringResource(2131952199),
        style = LocalAppTypography.current.heading,
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Start
    )

}

/**
 * Shows caller-given text in the theme's subtitle style and primary text colour, aligned to the
 * start.
 */
@Composable
internal fun showSubtitle(message: String) {
    Text(
        text = message,
        style = LocalAppTitleTypography.current.subtitle,
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Start
    )
}

/**
 * Chooses one view per composition, in this order of priority: the general error, then the
 * age-validation error, then the form, so when both error flags are set only SignupErrorScreen
 * appears.
 */
@Composable
fun signupContent(
    modifier: Modifier,
    lazyListState: LazyListState,
    viewModel: SignupViewModel,
    onBackButtonClick: () -> Unit,) {

    // Every branch below reads this one snapshot of the state.
    val savedAddressListState = viewModel.state.value

    val scope = rememberCoroutineScope()
    // Remembered across recompositions. The top-bar icon sets it to true and the form's onSubmit
    // callback sets it back to false.
    val showBottomSheet = remember {
        mutableStateOf(false)
    }

    val isError = savedAddressListState.isError

    // For example, isLoading true with no errors gives true, so the list scrolls to the top and
    // back dismisses errors instead of leaving.
    val showFloatAction = savedAddressListState.isLoading
            || savedAddressListState.isAgeValidationError
             || isError

    // Bring the list back to the top whenever a loading or error state appears
    LaunchedEffect(showFloatAction) {
        if (showFloatAction) {
            // The scroll is launched in the composition's scope rather than the effect's own
            // coroutine, so it is not cancelled if showFloatAction changes again before the
            // animation ends.
            scope.launch { lazyListState.animateScrollToItem(0) }
        }
    }

    if (isError) {
        SignupErrorScreen(modifier.fillMaxSize(), viewModel::dismissAllErrors)
    } else if (savedAddressListState.isAgeValidationError) {
        // Only MINOR_ENROLLMENT_NOT_ALLOWED gets its own message; every other error shares the
        // default one. The button clears the error and goes back to the form.
        FeedbackCard(
            modifier = modifier.fillMaxSize(),
            title = stringResource(2131969670),
            subtitle = null,
            message = stringResource(
                if (savedAddressListState.ageValidationError == SignupAgeValidationError.MINOR_ENROLLMENT_NOT_ALLOWED) 2131960331
                else 2131960330
            ),
            messageStyle = LocalAppTypography.current.body,
            primaryButtonText = stringResource(2131958182),
            primaryButtonOnClick = viewModel::dismissAllErrors,
        )
    } else {

        // The title string is read here so it can be passed into the top-bar factory below.
        val title = stringResource(2131960059)
        // While loading or showing an error, back dismisses it instead of leaving the screen
        val onBack: () -> Unit = if (showFloatAction) viewModel::dismissAllErrors else onBackButtonClick

        // Starts from the factory's default top bar and replaces only secondaryAction; the back
        // action is the onBack chosen above.
        TopNavigationScreen(
            topNavigationConfig = TopNavigationConfigs.Factory.createDefault(title = title, onBackButtonClick = onBack)
                // This top-bar icon opens the language picker. Navigation back goes through onBack.
                .copy(secondaryAction = { backButton(Modifier) { showBottomSheet.value = true } }),
        ) {
            // enabled and isEditable both come from !isLoading. Text fields use both flags and the
            // clickable fields use isEditable alone, so all inputs lock together while loading.
            signupForm(
                modifier = modifier,
                scope = scope,
                lazyListState = lazyListState,
                state = savedAddressListState,
                enabled = !savedAddressListState.isLoading,
                isEditable = !savedAddressListState.isLoading,
                // The language picker takes the form as it stands, so it is kept for the return.
                isVisible = showBottomSheet.value,
                onContinue = viewModel::onSubmit,
                onCancel = viewModel::onCancel,
                onRetry = viewModel::onRetry,
                onLastNameChanged = viewModel::onLastNameChanged,
                onEmailChanged = viewModel::onEmailChanged,
                onPostcodeChanged = viewModel::onPostcodeChanged,
                onDobChanged = viewModel::onDobChanged,
                onStateChanged = viewModel::onStateChanged,
                onCheckBoxChanged = viewModel::onCheckBoxChanged,
                onNextClick = viewModel::onNextClick,
                onSubmit = { form ->
                    showBottomSheet.value = false
                    viewModel.onLanguageSelected(form)
                },
            )
        }

    }
}


/**
 * Renders the eligibility form and owns the per-field holders it remembers; everything it learns
 * or decides goes out through the callbacks, and it changes no view-model state directly.
 */
@Composable
fun signupForm(
    modifier: Modifier,
    scope: CoroutineScope,
    lazyListState: LazyListState,
    state: EligibilityUiState,
    enabled: Boolean,
    isEditable: Boolean,
    isVisible: Boolean,
    onContinue: (EligibilityScreenForm) -> Unit,
    onCancel: () -> Unit,
    onRetry: () -> Unit,
    onLastNameChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onPostcodeChanged: (String) -> Unit,
    onDobChanged: (java.util.Date) -> Unit,
    onStateChanged: (String) -> Unit,
    onCheckBoxChanged: (String) -> Unit,
    onNextClick: (String, Boolean) -> Unit,
    onSubmit: (EligibilityScreenForm) -> Unit
) {

    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Set by the LazyColumn's onFocusChanged to whether any child holds focus, and reset when the
    // keyboard closes.
    val hasFocus = remember { mutableStateOf(false) }
    val isKeyboardVisible = rememberKeyboardVisibility()
    // The theme's primary colour as an ARGB Int, the form in which it is passed to showDatePicker.
    val datePickerColor = LocalAppColors.current.primary.toArgb()
    val isFirstNameFocused = remember { mutableStateOf(false) }
    val isLastNameFocused = remember { mutableStateOf(false) }
    val isEmailFocused = remember { mutableStateOf(false) }
    val isZipCodeFocused = remember { mutableStateOf(false) }

    val form = state.eligibilityUi

    // Nothing to show until the client's data has loaded or the form holds any data
    if (form.clientData == null &&
        form.firstName.isNullOrBlank() &&
        form.lastName.isNullOrBlank() &&
        form.email.isNullOrBlank() &&
        form.selectedDate == null &&
        form.state == null &&
        form.zipCode.isNullOrBlank() &&
        form.checkBoxList.isEmpty()
    ) {
        // The return comes before any field holder is remembered, so the holders are first
        // created, and seeded, on the composition in which data has arrived.
        return
    }

    // The pattern needs at least one character, and no character may be a digit or a listed
    // symbol. "Anne-Marie" passes, while "J0hn" fails on the digit and the empty string fails on
    // the + quantifier.
    val firstName = rememberTextFieldValidationState(
        form.firstName ?: "",
        "^[^!?\$%#\"\u20ac@&*_<>\u00a7\u00ab\u00bb+=()/|\\\\\\d]+\$",
    )
    // Uses the same pattern as the first name.
    val lastName = rememberTextFieldValidationState(
        form.lastName ?: "",
        "^[^!?\$%#\"\u20ac@&*_<>\u00a7\u00ab\u00bb+=()/|\\\\\\d]+\$",
    )
    // A null email from the form becomes the empty string.
    val email = rememberEmailTextFieldState(form.email ?: "")
    // The selected date is shown as text with the pattern yyyy-MM-dd; a null date gives an empty
    // field.
    val birthDate = rememberCustomClickableFormTextFieldState(form.selectedDate?.let { formatDate(it, "yyyy-MM-dd") } ?: "")
    // The field shows the selected state's name, or nothing when none is selected.
    val stateField = rememberCustomClickableFormTextFieldState(form.state?.name ?: "")
    // The pattern accepts only letters, digits and hyphens, and also the empty string. For example
    // "12345-6789" passes but "SW1A 1AA" fails on the space. The field shows only for a state
    // that asks for it.
    val zipCode = rememberTextFieldValidationState(
        form.zipCode ?: "",
        "^([a-zA-Z0-9-])*\$",
        visible = state.isZipCodeVisible,
    )
    // Index i of this list matches form.checkBoxList[i]; the mandatory check below depends on
    // that. It is an ArrayList because buildRequest takes that type.
    val checkBoxList = form.checkBoxList.mapTo(ArrayList(form.checkBoxList.size)) { checkBox ->
        rememberCheckBoxItem(checkBox)
    }

    // Raised by the continue button and lowered by the effect that starts validation.
    val submitRequested = remember { mutableStateOf(false) }

    // Keyed on every state holder it reads, so a holder recreated by remember is never checked
    // through a stale lambda. The flags follow field order: first name, last name, email, birth
    // date, state, zip code, then each checkbox in list order. The first invalid field is
    // scrolled to (after the heading item); with none, the form is sent.
    val scrollToFirstError: suspend () -> Unit = remember(
        lazyListState, firstName, lastName, email, birthDate, stateField, zipCode, checkBoxList
    ) {
        suspend {
            // Every holder is validated before any error is read, so all invalid fields show their
            // errors together rather than only the first.
            firstName.validate(true)
            lastName.validate(true)
            email.validate(true)
            birthDate.validate(true)
            stateField.validate(true)
            zipCode.validate(true)
            // Only the mandatory boxes must be checked.
            checkBoxList.forEachIndexed { index, checkBox ->
                if (form.checkBoxList[index].isMandatory) {
                    // Non-mandatory boxes are neither marked touched nor validated in this pass.
                    checkBox.isTouched.value = true
                    checkBox.validate()
                }
            }
            // For example, with a valid first name but an invalid last name and email, the list
            // starts [true, false, false, ...], indexOf gives 1, and the scroll goes to item 2,
            // the last-name field.
            val fieldsValid = listOf(
                firstName.error.value.isValid(),
                lastName.error.value.isValid(),
                email.error.value.isValid(),
                birthDate.error.value.isValid(),
                stateField.error.value.isValid(),
                zipCode.error.value.isValid(),
            ) + checkBoxList.map { !it.isFocused() }
            val firstInvalid = fieldsValid.indexOf(false)
            if (firstInvalid >= 0) {
                // One is added to skip the heading, which is item 0.
                lazyListState.animateScrollToItem(firstInvalid + 1)
            } else {
                // Reached only when no entry is false; the values sent are the holders' current
                // contents.
                onContinue(buildRequest(firstName, lastName, email, birthDate, zipCode, checkBoxList))
            }
        }
    }

    // The effect restarts whenever the flag changes, and it runs only while the flag is true.
    // The scroll runs in the caller's scope, so it is not cancelled when this effect restarts.
    LaunchedEffect(submitRequested.value) {
        if (submitRequested.value) {
            // The flag is lowered first so the next tap changes it from false to true and restarts
            // the effect; a tap that set true over true would not restart it.
            submitRequested.value = false
            scope.launch { scrollToFirstError() }
        }
    }

    // Drop focus once the keyboard has been closed
    LaunchedEffect(isKeyboardVisible.value) {
        if (!isKeyboardVisible.value) {
            // This also runs on the first composition if the keyboard is hidden then.
            focusManager.clearFocus()
            hasFocus.value = false
            isFirstNameFocused.value = false
            isLastNameFocused.value = false
            isEmailFocused.value = false
            isZipCodeFocused.value = false
        }
    }

    // Sends the current field values each time isVisible turns true. A change to false sends
    // nothing.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            // In signupContent, this callback clears showBottomSheet and calls onLanguageSelected,
            // so isVisible falls back to false and a later tap sends the values again.
            onSubmit(buildRequest(firstName, lastName, email, birthDate, zipCode, checkBoxList))
        }
    }

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .onFocusChanged { hasFocus.value = it.hasFocus }
            .clearFocusOnTap(focusManager),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = Dimens.screenPadding),
    ) {
        item { showHeading() }
        item {
            // First-name edits update only the local holder; unlike last name, email and zip code,
            // no view-model callback is called.
            FormTextField(
                label = stringResource(R.string.first_name),
                value = firstName.text.value,
                enabled = enabled && isEditable,
                errorMessage = fieldErrorMessage(firstName.error.value),
                isValid = firstName.error.value.isValid(),
                onValueChange = { firstName.setValue(it) },
            )
        }
        item {
            FormTextField(
                label = stringResource(R.string.last_name),
                value = lastName.text.value,
                enabled = enabled && isEditable,
                errorMessage = fieldErrorMessage(lastName.error.value),
                isValid = lastName.error.value.isValid(),
                onValueChange = { lastName.setValue(it); onLastNameChanged(it) },
            )
        }
        item {
            FormTextField(
                label = stringResource(R.string.signup_email_label),
                value = email.value.value,
                enabled = enabled && isEditable,
                errorMessage = emailErrorMessage(email.error.value),
                isValid = email.error.value.isValid(),
                onValueChange = { email.updateEmail(it); onEmailChanged(it) },
            )
        }
        item {
            CustomClickableFormTextField(
                modifier = Modifier,
                labelText = stringResource(R.string.signup_date_of_birth_label),
                value = birthDate.value.value,
                errorType = birthDate.error.value,
                supportText = clickableFieldErrorMessage(birthDate.error.value),
                enabled = isEditable,
                onCustomClickableTextFieldClick = {
                    focusManager.clearFocus()
                    showDatePicker(context, datePickerColor, date = form.selectedDate, onSetDateClick = onDobChanged, onCancelButtonClick = {})
                },
            )
        }
        item {
            CustomClickableFormTextField(
                modifier = Modifier,
                labelText = stringResource(R.string.signup_state_label),
                value = stateField.value.value,
                errorType = stateField.error.value,
                supportText = clickableFieldErrorMessage(stateField.error.value),
                enabled = isEditable,
                onCustomClickableTextFieldClick = { onStateChanged(stateField.value.value) },
            )
        }
        // The zip-code item exists only while isZipCodeVisible is true; when it is absent, every
        // checkbox item moves up one position.
        if (state.isZipCodeVisible) {
            item {
                FormTextField(
                    label = stringResource(R.string.signup_zip_code_label),
                    value = zipCode.text.value,
                    enabled = enabled && isEditable,
                    errorMessage = fieldErrorMessage(zipCode.error.value),
                    isValid = zipCode.error.value.isValid(),
                    onValueChange = { zipCode.setValue(it); onPostcodeChanged(it) },
                )
            }
        }
        // Each change updates the box's own holder and then reports the box's key and new value
        // through onNextClick.
        items(checkBoxList) { checkBox ->
            CustomCheckBox(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                text = checkBox.text.value,
                options = checkBox.options.value,
                checkedState = checkBox.checked.value,
                visible = checkBox.isVisible(),
                errorType = checkBox.errorType.value,
                onCheckedChange = { checked ->
                    checkBox.setChecked(checked)
                    onNextClick(checkBox.key.value, checked)
                },
            )
        }
        item {
            Column(modifier = Modifier.fillMaxWidth()) {

                // Disabled while loading. Every field is checked before the form is sent.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth().testTag("signup_continue_button"),
                    text = stringResource(R.string.next_button_text),
                    enabled = enabled,
                    onClick = { submitRequested.value = true },
                )

            }
        }
    }

}

    /**
     * An icon button with a fixed drawable and no content description. It serves as the top bar's
     * secondary action in signupContent and as the tagged language button in signupFooter.
     */
    @Composable
fun backButton(modifier: Modifier, onClick: () -> Unit) {

    ActionIconButton(
        modifier = modifier,
        iconResId = 2131231609,
        size = Dimens.iconSize,
        onClick = onClick,
        contentDescription = null,
    )

}

    /**
     * Centres an underlined text button tagged signup_login_button, passing two fixed resource ids
     * positionally, and calls onLoginButtonClick when tapped.
     */
    @Composable
fun loginButton(onLoginButtonClick: () -> Unit) {

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {

        UnderlinedTextButton(
            Modifier
                .testTag("signup_login_button")
                .wrapContentSize(),
            2131961449,
            2131953436,
            onLoginButtonClick,
        )

    }

}

/**
 * Stacks the support chat button and the tagged language icon in a centred column with footer
 * spacing. The chat button calls onLoginButtonClick and the icon calls onLanguageClick.
 */
@Composable
fun signupFooter(onLoginButtonClick: () -> Unit, onLanguageClick: () -> Unit) {

    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.footerSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        SupportChatButton(onClick = onLoginButtonClick)

        backButton(Modifier.testTag("signup_language_button"), onLanguageClick)

    }
}


/**
 * Copies each holder's current value into an EligibilityScreenForm in the order first name, last
 * name, email, birth date text and zip code, then adds the checkbox list. The zip value is copied
 * even when the field is hidden, and the birth date travels as formatted text rather than as a
 * Date.
 */
fun buildRequest(
    firstName: TextFieldValidationState,
    lastName: TextFieldValidationState,
    email: EmailTextFieldState,
    birthDate: CustomClickableFormTextFieldState,
    zipCode: TextFieldValidationState,
    checkBoxList: ArrayList<CustomClickableTextState>
): EligibilityScreenForm =
    EligibilityScreenForm(
        firstName.value.value,
        lastName.value.value,
        email.value.value,
        birthDate.value.value,
        zipCode.value.value,
        checkBoxList.toCheckBoxDataList()
    )
