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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.eligibility2.EligibilityScreenForm
import app.ui.textfields.EmailTextField
import app.ui.textfields.EmailTextFieldState
import app.textfield.LabeledTextField
import app.textfield.TextFieldValidationState
import app.textfield.rememberEmailTextFieldState
import app.textfield.rememberTextFieldValidationState
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTitleTypography
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.topnav.TopBarConfig
import app.topnav.TopNavigationComposables
import app.ui.browser.openInCustomTab
import app.ui.button.Button
import app.ui.button.ImageIconButton
import app.ui.button.UnderlinedTextButton
import app.ui.composables.CheckBoxItem
import app.ui.composables.CustomCheckBox
import app.ui.composables.CustomClickableFormTextField
import app.ui.composables.CustomClickableFormTextFieldState
import app.ui.composables.rememberCheckBoxItem
import app.ui.composables.rememberCustomClickableFormTextFieldState
import app.ui.composables.toCheckBoxDataList
import app.ui.date.openDatePicker
import app.ui.date.toDisplayDate
import app.ui.dimens11.Dimens
import app.ui.dimens.Sizes
import app.ui.image.AsyncImageWithPlaceholder
import app.ui.image.PlaceholderSize
import app.ui.keyboard.rememberKeyboardVisibility
import app.ui.language.LanguageBottomSheet
import app.ui.modifier.clearFocusOnTap
import app.ui.modifier.testIdentifier
import app.ui.signup.SupportChatButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun showMessage(message: String) {
    // The string is loaded as an image URL and cropped to the header image height.
    AsyncImageWithPlaceholder(
        modifier = Modifier.height(Dimens.headerImageHeight),
        url = message,
        placeholderSize = PlaceholderSize.Medium,
        shape = LocalAppShapes.current.medium,
        contentScale = ContentScale.Crop,
    )
}


@Composable
internal fun showHeading() {
    Text(
        text = stringResource(2131952199),
        style = LocalAppTypography.current.heading,
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Start
    )

}

@Composable
internal fun showSubtitle(message: String) {
    Text(
        text = message,
        style = LocalAppTitleTypography.current.subtitle,
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Start
    )
}

@Composable
fun signupContent(
    modifier: Modifier,
    lazyListState: LazyListState,
    viewModel: SignupViewModel,
    onBackButtonClick: () -> Unit,) {

    val savedAddressListState = viewModel.state.value

    val scope = rememberCoroutineScope()
    val showBottomSheet = remember {
        mutableStateOf(false)
    }

    val isError = savedAddressListState.isError

    val showFloatAction = savedAddressListState.isLoading
            || savedAddressListState.ageValidationError
             || isError

    // Bring the list back to the top whenever a loading or error state appears
    LaunchedEffect(showFloatAction) {
        if (showFloatAction) {
            // Launched in the remembered scope rather than the effect's own, so the scroll is not
            // cancelled if showFloatAction flips back before it ends.
            scope.launch { lazyListState.animateScrollToItem(0) }
        }
    }

    // The error screen replaces the whole top bar and form. Dismissing it clears every error flag
    // in the view model.
    if (isError) {
        SignupErrorScreen(modifier.fillMaxSize(), viewModel::dismissAllErrors)
    } else {

        val title = stringResource(2131960059)
        val scrollAlpha = TopNavigationComposables.rememberScrollAlpha(lazyListState)
        // While loading or showing an error, back dismisses it instead of leaving the screen
        val onBack: () -> Unit = if (showFloatAction) viewModel::dismissAllErrors else onBackButtonClick

        TopNavigationComposables.TopNavigationScreen(
            topBar = TopBarConfig.create(false, Color.Transparent, null, true, scrollAlpha, title, onBack) {
                // This top-bar icon opens the language sheet. Navigation back goes through onBack.
                backButton(Modifier) { showBottomSheet.value = true }
            },
        ) { paddingValues ->
            signupForm(
                modifier = modifier.padding(paddingValues),
                scope = scope,
                lazyListState = lazyListState,
                state = savedAddressListState,
                enabled = !savedAddressListState.isLoading,
                isEditable = !savedAddressListState.isLoading,
                isVisible = savedAddressListState.isFormSubmitted,
                onFirstNameChanged = viewModel::onFirstNameChanged,
                onCancel = viewModel::onCancel,
                onRetry = viewModel::onRetry,
                onLastNameChanged = viewModel::onLastNameChanged,
                onEmailChanged = viewModel::onEmailChanged,
                onPostcodeChanged = viewModel::onPostcodeChanged,
                onDobChanged = viewModel::onDobChanged,
                onStateChanged = viewModel::onStateChanged,
                onCheckBoxChanged = viewModel::onCheckBoxChanged,
                onNextClick = viewModel::onNextClick,
                onSubmit = viewModel::onSubmit,
            )

            if (showBottomSheet.value) {
                LanguageBottomSheet(
                    onLanguageSelected = viewModel::onLanguageSelected,
                    onDismiss = { showBottomSheet.value = false },
                )
            }
        }

    }
}


@Composable
fun signupForm(
    modifier: Modifier,
    scope: CoroutineScope,
    lazyListState: LazyListState,
    state: EligibilityUiState,
    enabled: Boolean,
    isEditable: Boolean,
    isVisible: Boolean,
    onFirstNameChanged: (String) -> Unit,
    onCancel: () -> Unit,
    onRetry: () -> Unit,
    onLastNameChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onPostcodeChanged: (String) -> Unit,
    onDobChanged: (String) -> Unit,
    onStateChanged: (String) -> Unit,
    onCheckBoxChanged: (String) -> Unit,
    onNextClick: (String, Boolean) -> Unit,
    onSubmit: (EligibilityScreenForm) -> Unit
) {

    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val hasFocus = remember { mutableStateOf(false) }
    val isKeyboardVisible = rememberKeyboardVisibility()
    val toolbarColor = LocalAppColors.current.primary.toArgb()
    val isFirstNameFocused = remember { mutableStateOf(false) }
    val isLastNameFocused = remember { mutableStateOf(false) }
    val isEmailFocused = remember { mutableStateOf(false) }
    val isZipCodeFocused = remember { mutableStateOf(false) }

    val form = state.eligibilityUi

    // Nothing to show until the form holds any data
    if (form.country == null &&
        form.firstName.isNullOrBlank() &&
        form.lastName.isNullOrBlank() &&
        form.email.isNullOrBlank() &&
        form.birthDate == null &&
        form.usState == null &&
        form.zipCode.isNullOrBlank() &&
        form.checkBoxes.isEmpty()
    ) {
        return
    }

    // The pattern rejects any name that contains a digit, a backslash or one of the listed
    // symbols. The same pattern is used for the last name.
    val firstName = rememberTextFieldValidationState(
        form.firstName ?: "",
        "^[^!?\$%#\"\u20ac@&*_<>\u00a7\u00ab\u00bb+=()/|\\\\\\d]+\$",
    )
    val lastName = rememberTextFieldValidationState(
        form.lastName ?: "",
        "^[^!?\$%#\"\u20ac@&*_<>\u00a7\u00ab\u00bb+=()/|\\\\\\d]+\$",
    )
    val email = rememberEmailTextFieldState(form.email ?: "")
    val birthDate = rememberCustomClickableFormTextFieldState(form.birthDate.toDisplayDate())
    val stateField = rememberCustomClickableFormTextFieldState(form.usState?.name ?: "")
    // The pattern accepts only letters, digits and hyphens, and also the empty string. For example
    // "12345-6789" passes but "SW1A 1AA" fails on the space. Whether empty is allowed is decided
    // by isRequired from state.isZipCodeRequired.
    val zipCode = rememberTextFieldValidationState(
        form.zipCode ?: "",
        "^([a-zA-Z0-9-])*\$",
        isRequired = state.isZipCodeRequired,
    )
    // Each rememberCheckBoxItem call keeps its state by call position in this loop. If checkboxes
    // are added, removed or reordered, remembered states pair up with different items. The result
    // is an ArrayList because buildRequest takes that type.
    val checkBoxList = form.checkBoxes.mapTo(ArrayList(form.checkBoxes.size)) { checkBox ->
        rememberCheckBoxItem(
            checkBox.id,
            checkBox.text,
            checkBox.url,
            checkBox.isChecked,
            checkBox.isRequired,
            checkBox.errorText,
        )
    }

    val submitRequested = remember { mutableStateOf(false) }

    // Keyed on every state holder it reads, so a holder recreated by remember is never checked
    // through a stale lambda. The flags follow field order: first name, last name, email, birth
    // date, state, zip code, then each checkbox in list order. The position of the first false
    // flag is passed straight to the list as an item index.
    val scrollToFirstError: suspend () -> Unit = remember(
        lazyListState, firstName, lastName, email, birthDate, stateField, zipCode, checkBoxList
    ) {
        suspend {
            val fieldsValid = listOf(
                firstName.isValid,
                lastName.isValid,
                email.isValid,
                birthDate.isValid,
                stateField.isValid,
                zipCode.isValid,
            ) + checkBoxList.map { it.isValid }
            val firstInvalid = fieldsValid.indexOf(false)
            if (firstInvalid >= 0) {
                lazyListState.animateScrollToItem(firstInvalid)
            }
        }
    }

    // The effect restarts whenever the flag changes, and it scrolls only while the flag is true.
    // The scroll runs in the caller's scope, so it is not cancelled when this effect restarts.
    LaunchedEffect(submitRequested.value) {
        if (submitRequested.value) {
            scope.launch { scrollToFirstError() }
        }
    }

    // Drop focus once the keyboard has been closed
    LaunchedEffect(isKeyboardVisible.value) {
        if (!isKeyboardVisible.value) {
            focusManager.clearFocus()
            hasFocus.value = false
            isFirstNameFocused.value = false
            isLastNameFocused.value = false
            isEmailFocused.value = false
            isZipCodeFocused.value = false
        }
    }

    // Submits the current field values each time isFormSubmitted turns true. A change to false
    // sends nothing.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            onSubmit(buildRequest(firstName, lastName, email, birthDate, zipCode, checkBoxList))
        }
    }

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .onFocusChanged { hasFocus.value = it.hasFocus }
            .clearFocusOnTap(focusManager),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = Sizes.screenPadding),
    ) {
        item { showHeading() }
        item {
            LabeledTextField(
                state = firstName,
                enabled = enabled && isEditable,
                isFocused = isFirstNameFocused,
                onValueChange = onFirstNameChanged,
                onCancel = onCancel,
                onRetry = onRetry,
            )
        }
        item {
            LabeledTextField(
                state = lastName,
                enabled = enabled && isEditable,
                onValueChange = onLastNameChanged,
            )
        }
        item {
            EmailTextField(
                state = email,
                enabled = enabled && isEditable,
                onValueChange = onEmailChanged,
            )
        }
        item {
            CustomClickableFormTextField(
                state = birthDate,
                isClickable = isEditable,
                onClick = {
                    focusManager.clearFocus()
                    openDatePicker(context, form.birthDate, onDobChanged)
                },
            )
        }
        item {
            CustomClickableFormTextField(
                state = stateField,
                isClickable = isEditable,
                onClick = { onStateChanged(stateField.value) },
            )
        }
        item {
            LabeledTextField(
                state = zipCode,
                enabled = enabled && isEditable,
                onValueChange = onPostcodeChanged,
            )
        }
        items(checkBoxList) { checkBox ->
            CustomCheckBox(
                item = checkBox,
                onCheckedChange = { checked -> onNextClick(checkBox.id, checked) },
                onLinkClick = { url ->
                    onCheckBoxChanged(url)
                    openInCustomTab(context, url, toolbarColor)
                },
            )
        }
        item {
            Column(modifier = Modifier.fillMaxWidth()) {

                // Disabled while loading and while any field in the list holds focus. The keyboard
                // effect above clears that focus once the keyboard closes.
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled && !hasFocus.value,
                    onClick = { submitRequested.value = true },
                )

            }
        }
    }

}

    @Composable
fun backButton(modifier: Modifier, onClick: () -> Unit) {

    ImageIconButton(
        modifier = modifier,
        iconRes = 2131231609,
        size = Sizes.iconSize,
        onClick = onClick,
    )

}

    @Composable
fun loginButton(onLoginButtonClick: () -> Unit) {

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {

        UnderlinedTextButton(
            Modifier
                .testIdentifier("signup_login_button")
                .wrapContentSize(),
            2131961449,
            2131953436,
            onLoginButtonClick,
        )

    }

}

@Composable
fun signupFooter(onLoginButtonClick: () -> Unit, onLanguageClick: () -> Unit) {

    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.footerSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        SupportChatButton(onLoginButtonClick = onLoginButtonClick)

        backButton(Modifier.testIdentifier("signup_language_button"), onLanguageClick)

    }
}


fun buildRequest(
    firstName: TextFieldValidationState,
    lastName: TextFieldValidationState,
    email: EmailTextFieldState,
    birthDate: CustomClickableFormTextFieldState,
    zipCode: TextFieldValidationState,
    checkBoxList: ArrayList<CheckBoxItem>
): EligibilityScreenForm =
    EligibilityScreenForm(
        firstName.value,
        lastName.value,
        email.value,
        birthDate.value,
        zipCode.value,
        toCheckBoxDataList(checkBoxList)
    )
