package enrollment.shipaddress

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import buttons.ContinueButton
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import com.talratix.guarda.domain.question.Answer
import app.enrollment2.Country
import com.talratix.guarda.enrollment.ui.model.shipaddress.AddressScreenForm
import components.OnScreenResumed
import components.rememberStartArrangement
import app.dialog.BottomSheet
import app.ui.dimens11.Dimens
import app.enrollment5.EnrollmentViewModel
import app.enrollment.strings.EnrollmentStringsPresets
import feedback.ErrorScreen
import formfields.CheckBoxState
import app.ui.composables.CustomCheckBox
import app.ui.composables.CustomClickableFormTextField
import formfields.rememberCheckBoxState
import formfields.rememberCustomClickableFormTextFieldState
import keyboard.rememberKeyboardOpenState
import kotlinx.coroutines.launch
import loading.LoadingIndicator
import modifiers.clearFocusOnTap
import modifiers.fillScreen
import app.navigation18.ActivityNavigationObserver
import question.CustomQuestionAnswers
import question.rememberCustomQuestionAnswerState
import enrollment.step.EnrollmentEvent
import textfield.FormTextField
import textfield.rememberFormFieldState
import app.compose.screen.ThemeLocals

/** Optional description shown below the screen title. */
@Composable
fun showResourceText() {
    val subtitleRes = EnrollmentStringsPresets.stringsCache.current.subtitleRes
    // No text is emitted when the preset has no subtitle, so the item takes no space.
    if (subtitleRes != null) {
        Text(
            text = stringResource(subtitleRes),
            modifier = Modifier.padding(top = Dimens.spacingXs),
            color = ThemeLocals.LocalColors.current.text,
            style = ThemeLocals.LocalTypography.current.bodyMedium,
        )
    }
}

@Composable
fun AddressFormContent(
    modifier: Modifier,
    uiState: AddressUiState,
    onCountryClick: () -> Unit,
    onCompanyAddressSelectedAnswer: (Answer) -> Unit,
    onWifiSelectedAnswer: (Answer) -> Unit,
    onOpenHyperlinkUrl: (String) -> Unit,
    isContinueLoading: Boolean,
    onContinueButtonClick: (AddressScreenForm) -> Unit,
) {
    // Renders nothing until the form has loaded.
    val form = uiState.form ?: return
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val isKeyboardOpen = rememberKeyboardOpenState()
    val keyboardActions = KeyboardActions(
        onDone = { focusManager.clearFocus() },
        onNext = { focusManager.moveFocus(FocusDirection.Down) },
    )
    // Set from hasFocus on the whole list, so it is true while any field inside it has focus.
    val isFormFocused = remember { mutableStateOf(false) }
    val hasCompanyAddressAnswer = remember { mutableStateOf(false) }
    val isAddressLine1Focused = remember { mutableStateOf(false) }
    val isAddressLine2Focused = remember { mutableStateOf(false) }
    val isPostalCodeFocused = remember { mutableStateOf(false) }
    val isCityFocused = remember { mutableStateOf(false) }
    val isNotesFocused = remember { mutableStateOf(false) }
    val shouldScrollToError = remember { mutableStateOf(false) }

    val addressLine1State = rememberFormFieldState(value = form.addressLine1, maxLength = 35)
    val addressLine2State = rememberFormFieldState(value = form.addressLine2, maxLength = 35)
    val countryState = rememberCustomClickableFormTextFieldState(text = form.selectedCountry?.name ?: "")
    // Allows only ASCII letters, digits and hyphens, and accepts an empty value. Length is capped
    // at 10.
    val postalCodeState = rememberFormFieldState(value = form.postalCode, regex = "^([a-zA-Z0-9-])*$", maxLength = 10)
    val cityState = rememberFormFieldState(value = form.city, maxLength = 80)
    val consentCheckBoxState = form.consentCheckBox?.let {
        rememberCheckBoxState(it.text, it.hyperlinks, it.isChecked, it.isRequired, it.isEnabled, it.errorText)
    }
    val confirmationCheckBoxState = form.confirmationCheckBox?.let {
        rememberCheckBoxState(it.text, it.hyperlinks, it.isChecked, it.isRequired, it.isEnabled, it.errorText)
    }
    val companyAddressQuestionState = form.companyAddressQuestion?.let {
        rememberCustomQuestionAnswerState(it, form.companyAddressAnswer)
    }
    val notesState = rememberFormFieldState(value = form.notes)
    val wifiQuestionState = form.wifiQuestion?.let {
        rememberCustomQuestionAnswerState(it, form.wifiAnswer)
    }

    if (companyAddressQuestionState != null) {
        // Keyed on the selected answer so the enabled state of Continue follows every change,
        // including a return to no answer.
        LaunchedEffect(companyAddressQuestionState.selectedAnswer.value) {
            hasCompanyAddressAnswer.value = companyAddressQuestionState.selectedAnswer.value != null
        }
    }

    val scrollToFirstError: suspend () -> Unit = {
        // Same order as the field items below, which follow the two header items
        val fieldErrors = listOfNotNull(
            addressLine1State.hasError,
            addressLine2State.hasError,
            countryState.hasError,
            postalCodeState.hasError,
            cityState.hasError,
            companyAddressQuestionState?.hasError,
            notesState.hasError,
            wifiQuestionState?.hasError,
            consentCheckBoxState?.hasError,
            confirmationCheckBoxState?.hasError,
        )
        val firstErrorIndex = fieldErrors.indexOf(true)
        if (firstErrorIndex >= 0) {
            // Two header items (subtitle and resource text) come before the fields. Because
            // listOfNotNull drops absent optional states exactly as their items are skipped, the
            // index still lines up. For example, with no optional questions or checkboxes, a
            // postal-code error is index 3 and scrolls to item 5.
            listState.animateScrollToItem(2 + firstErrorIndex)
        }
    }

    val countryErrorMessage = when (countryState.errorType.value) {
        // Only an empty country gets a message. Other error types show no text.
        CustomClickableFormTextFieldErrorType.EMPTY -> stringResource(2131968406)
        else -> null
    }

    // Drops the focus of the form once the keyboard gets closed
    LaunchedEffect(isKeyboardOpen.value) {
        // Only acts when focus is inside this list, so closing the keyboard elsewhere does not
        // clear focus on other screens.
        if (!isKeyboardOpen.value && isFormFocused.value) {
            isAddressLine1Focused.value = false
            isAddressLine2Focused.value = false
            isPostalCodeFocused.value = false
            isCityFocused.value = false
            isNotesFocused.value = false
            focusManager.clearFocus()
        }
    }

    // The flag is reset before scrolling so that the next failed Continue tap sets it to true
    // again and re-triggers this effect. The scroll runs in the composition scope because
    // resetting the key restarts this effect, which would cancel a scroll launched inside it.
    LaunchedEffect(shouldScrollToError.value) {
        if (shouldScrollToError.value) {
            shouldScrollToError.value = false
            coroutineScope.launch { scrollToFirstError() }
        }
    }

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .onFocusChanged { isFormFocused.value = it.hasFocus }
            .clearFocusOnTap(focusManager),
        state = listState,
        contentPadding = PaddingValues(horizontal = Dimens.spacingXs),
        verticalArrangement = rememberStartArrangement(),
    ) {
        item { showSubtitle() }
        item { showResourceText() }
        item {
            FormTextField(
                state = addressLine1State,
                keyboardActions = keyboardActions,
                modifier = Modifier.onFocusChanged { isAddressLine1Focused.value = it.isFocused },
            )
        }
        item {
            FormTextField(
                state = addressLine2State,
                keyboardActions = keyboardActions,
                modifier = Modifier.onFocusChanged { isAddressLine2Focused.value = it.isFocused },
            )
        }
        item {
            CustomClickableFormTextField(
                state = countryState,
                errorMessage = countryErrorMessage,
                onClick = {
                    focusManager.clearFocus()
                    onCountryClick()
                },
            )
        }
        item {
            FormTextField(
                state = postalCodeState,
                keyboardActions = keyboardActions,
                modifier = Modifier.onFocusChanged { isPostalCodeFocused.value = it.isFocused },
            )
        }
        item {
            FormTextField(
                state = cityState,
                keyboardActions = keyboardActions,
                modifier = Modifier.onFocusChanged { isCityFocused.value = it.isFocused },
            )
        }
        if (companyAddressQuestionState != null) {
            item {
                CustomQuestionAnswers(
                    state = companyAddressQuestionState,
                    onAnswerSelected = onCompanyAddressSelectedAnswer,
                )
            }
        }
        item {
            FormTextField(
                state = notesState,
                keyboardActions = keyboardActions,
                modifier = Modifier.onFocusChanged { isNotesFocused.value = it.isFocused },
            )
        }
        if (wifiQuestionState != null) {
            item {
                CustomQuestionAnswers(
                    state = wifiQuestionState,
                    onAnswerSelected = onWifiSelectedAnswer,
                )
            }
        }
        if (consentCheckBoxState != null) {
            addHyperlinkText(
                form.consentCheckBox?.text,
                consentCheckBoxState,
                { focusManager.clearFocus() },
                onOpenHyperlinkUrl,
            )
        }
        if (confirmationCheckBoxState != null) {
            addHyperlinkText(
                form.confirmationCheckBox?.text,
                confirmationCheckBoxState,
                { focusManager.clearFocus() },
                onOpenHyperlinkUrl,
            )
        }
        item {
            ContinueButton(
                isLoading = isContinueLoading,
                enabled = companyAddressQuestionState == null || hasCompanyAddressAnswer.value,
                onClick = {
                    focusManager.clearFocus()
                    val isFormValid = listOf(
                        addressLine1State.validate(),
                        addressLine2State.validate(),
                        countryState.validate(),
                        postalCodeState.validate(),
                        cityState.validate(),
                        companyAddressQuestionState?.validate() ?: true,
                        notesState.validate(),
                        wifiQuestionState?.validate() ?: true,
                        consentCheckBoxState?.validate() ?: true,
                        confirmationCheckBoxState?.validate() ?: true,
                    ).all { it }
                    if (isFormValid) {
                        // The country comes from the form model, not from countryState, which only
                        // mirrors its name. Question answers and checkbox states are not part of
                        // this payload; answers are reported through their own callbacks.
                        onContinueButtonClick(
                            AddressScreenForm(
                                addressLine1 = addressLine1State.value,
                                addressLine2 = addressLine2State.value,
                                country = form.selectedCountry,
                                postalCode = postalCodeState.value,
                                city = cityState.value,
                                notes = notesState.value,
                            )
                        )
                    } else {
                        // Scrolling is requested through state rather than done here, so it runs
                        // after the validation errors have recomposed into the list.
                        shouldScrollToError.value = true
                    }
                },
            )
        }
    }
}

@Composable
fun showSubtitle() {
    Text(
        text = stringResource(EnrollmentStringsPresets.stringsCache.current.titleRes),
        color = ThemeLocals.LocalColors.current.text,
        style = ThemeLocals.LocalHeadlineTypography.current.headlineSmall,
    )
}

@Composable
fun showCountryPicker(
    countries: List<Country>?,
    selectedCountry: Country?,
    countryLabel: (Country) -> String,
    isVisible: Boolean,
    onCountrySelected: (Country) -> Unit,
    onClose: () -> Unit,
) {
    BottomSheet(
        isVisible = isVisible,
        onDismissRequest = onClose,
    ) {
        Text(text = stringResource(2131960599))
        LazyColumn {
            // A null country list shows an empty sheet instead of failing.
            items(countries.orEmpty()) { country ->
                Text(
                    text = countryLabel(country),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onCountrySelected(country) },
                    fontWeight = if (country == selectedCountry) FontWeight.Bold else null,
                )
            }
        }
    }
}

@Composable
fun AddressScreen(
    navigator: ActivityNavigationObserver,
    route: EnrollmentEvent,
    enrollmentViewModel: EnrollmentViewModel,
    onBackAction: () -> Unit,
    viewModel: AddressViewModel = hiltViewModel<AddressViewModel>().also { stepViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        enrollmentViewModel.attachStep(stepViewModel)
        // Keyed on the view model instance, so navigation is observed once per step view model,
        // not on every recomposition.
        LaunchedEffect(stepViewModel) {
            stepViewModel.observeNavigation(lifecycleOwner, navigator)
        }
        // Restarts whenever the step's route changes, so the enrollment flow learns of each new
        // route.
        LaunchedEffect(stepViewModel.route) {
            enrollmentViewModel.onStepRouteChanged(stepViewModel)
        }
    },
) {
    val uiState = viewModel.uiState.value
    OnScreenResumed(onResume = { viewModel.onScreenResumed(route) })
    val form = uiState.form
    // Mirrors the saving state to the enrollment flow, but only when the value changes.
    LaunchedEffect(uiState.isSaving) {
        enrollmentViewModel.setLoading(uiState.isSaving)
    }
    LaunchedEffect(uiState.hasError) {
        enrollmentViewModel.setErrorVisible(uiState.hasError)
    }
    BackHandler(onBack = onBackAction)

    // Loading takes precedence: while isLoading is true, the error screen is not shown even if
    // hasError is set.
    when {
        uiState.isLoading -> LoadingIndicator(modifier = Modifier.fillScreen())
        uiState.hasError -> ErrorScreen(
            title = stringResource(2131958665),
            description = stringResource(2131958848),
            buttonText = stringResource(2131958978),
            onButtonClick = viewModel::onRetry,
        )
        else -> AddressFormContent(
            modifier = Modifier.fillScreen(),
            uiState = uiState,
            onCountryClick = viewModel::onCountryClick,
            onCompanyAddressSelectedAnswer = viewModel::onCompanyAddressSelectedAnswer,
            onWifiSelectedAnswer = viewModel::onWifiSelectedAnswer,
            onOpenHyperlinkUrl = viewModel::onOpenHyperlinkUrl,
            isContinueLoading = uiState.isContinueLoading,
            onContinueButtonClick = viewModel::onContinueButtonClickWithValidFields,
        )
    }

    // Kept outside the when so the sheet stays in composition whatever the screen state. Without a
    // form, it stays hidden.
    showCountryPicker(
        countries = form?.countries,
        selectedCountry = form?.selectedCountry,
        countryLabel = { it.name },
        isVisible = form?.isCountryBottomSheetVisible ?: false,
        onCountrySelected = viewModel::onCountrySelectedItem,
        onClose = viewModel::onCountryBottomSheetClose,
    )
}

/** Adds a checkbox item whose text may contain hyperlinks. */
fun LazyListScope.addHyperlinkText(
    text: String?,
    checkBoxState: CheckBoxState?,
    onCheckedChange: ((Boolean) -> Unit)?,
    onHyperLinkClick: (String) -> Unit,
) {
    // Adds exactly one list item, which keeps the index mapping used by scrollToFirstError.
    item {
        CustomCheckBox(
            state = checkBoxState,
            text = text,
            onCheckedChange = onCheckedChange,
            onHyperLinkClick = onHyperLinkClick,
        )
    }
}
