/*
 * Builds the shipping-address step of enrollment in Compose. AddressScreen registers its view
 * model with the enrollment flow and shows a loading, error or form screen based on the UI state;
 * the country bottom sheet is composed on every pass. AddressFormContent seeds one state holder
 * per field from the form model. When Continue is pressed, it validates all of them and either
 * passes an AddressScreenForm to the view model or flags a scroll to the first field in error.
 * That scroll depends on the error list and the lazy list items being in the same order.
 */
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
import app.ui.button.PrimaryButton as ContinueButton
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import app.triage.model.Answer
import app.enrollment2.Country
import address.AddressScreenForm
import components.OnScreenResumed
import app.ui.components4.rememberStartArrangement
import app.dialog.BottomSheet
import app.ui.dimens11.Dimens
import app.enrollment5.EnrollmentViewModel
import app.enrollment.strings.EnrollmentStringsPresets
import app.ui.error.ErrorScreen
import app.ui.composables.CustomClickableTextState as CheckBoxState
import app.ui.composables.CustomCheckBox
import app.ui.composables.CustomClickableFormTextField
import app.ui.composables.rememberCheckBoxState
import app.ui.composables.rememberCustomClickableFormTextFieldState
import app.ui.composables.toCheckBoxData
import keyboard.rememberKeyboardVisibility as rememberKeyboardOpenState
import kotlinx.coroutines.launch
import loading.FullScreenLoading
import app.pair.clearFocusOnTap
import app.navigation18.ActivityNavigationObserver
import app.ui.answer.CustomQuestionAnswers
import app.ui.answer.rememberCustomQuestionAnswerState
import enrollment.step.EnrollmentEvent
import app.compose.lambda.formFieldErrorWithCount
import app.textfield.FormTextField
import app.textfield.TextFieldValidationState
import app.textfield.rememberTextFieldValidationState as rememberFormFieldState
import app.compose.screen.ThemeLocals

/** Optional description shown below the screen title. */
@Composable
fun showResourceText() {
    // When the preset has no ship-kit description, the value is null and this item stays in the
    // list but draws nothing. It still counts as one of the two header items.
    val subtitleRes = EnrollmentStringsPresets.LocalEnrollmentStrings.current.descriptionShipKit
    if (subtitleRes != null) {
        Text(
            text = stringResource(subtitleRes),
            modifier = Modifier.padding(top = Dimens.spacingXs),
            color = ThemeLocals.LocalColors.current.text,
            style = ThemeLocals.LocalTypography.current.bodyMedium,
        )
    }
}

/** A text field kept by [state]: its value, its error under it and the keyboard's next and done actions. */
@Composable
private fun FormTextField(state: TextFieldValidationState, label: String, keyboardActions: KeyboardActions, modifier: Modifier) =
    FormTextField(
        modifier = modifier,
        label = label,
        value = state.text.value,
        errorMessage = formFieldErrorWithCount(state.error.value, state.maxCounter.value),
        onValueChange = state::setValue,
        isValid = !state.isFocused(),
        keyboardActions = keyboardActions,
    )

/**
 * Shows the address form for the step's form model. Field values live in local state holders and
 * only reach the view model through onContinueButtonClick. The company-address and wifi answers,
 * country clicks and link clicks go out through their own callbacks as they happen.
 */
@Composable
internal fun AddressFormContent(
    modifier: Modifier,
    uiState: ShipAddressUiState,
    onCountryClick: () -> Unit,
    onCompanyAddressSelectedAnswer: (Answer) -> Unit,
    onWifiSelectedAnswer: (Answer) -> Unit,
    onOpenHyperlinkUrl: (String) -> Unit,
    isContinueLoading: Boolean,
    onContinueButtonClick: (AddressScreenForm) -> Unit,
) {
    // With no form model, nothing is drawn and none of the field state below is remembered.
    val form = uiState.shipAddressUi ?: return
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val isKeyboardOpen = rememberKeyboardOpenState()
    // Next moves focus down to the following field and Done clears focus. Either change reaches
    // the onFocusChanged handlers below.
    val keyboardActions = KeyboardActions(
        onDone = { focusManager.clearFocus() },
        onNext = { focusManager.moveFocus(FocusDirection.Down) },
    )
    // This is true while any item in the list holds focus; it is set by the LazyColumn's
    // onFocusChanged. The keyboard effect reads it so that closing the keyboard only clears focus
    // the form actually owns.
    val isFormFocused = remember { mutableStateOf(false) }
    val hasCompanyAddressAnswer = remember { mutableStateOf(false) }
    val isAddressLine1Focused = remember { mutableStateOf(false) }
    val isAddressLine2Focused = remember { mutableStateOf(false) }
    val isPostalCodeFocused = remember { mutableStateOf(false) }
    val isCityFocused = remember { mutableStateOf(false) }
    val isNotesFocused = remember { mutableStateOf(false) }
    val shouldScrollToError = remember { mutableStateOf(false) }

    val addressLine1State = rememberFormFieldState(form.addressLineOne.orEmpty(), "", maxCharacters = 35)
    // The third argument comes from the model's isToShowAddressLineTwo flag and is read back
    // through isVisible() when the item is drawn.
    val addressLine2State = rememberFormFieldState(form.addressLineTwo.orEmpty(), "", form.isToShowAddressLineTwo, 35)
    val countryState = rememberCustomClickableFormTextFieldState(text = form.selectedCountry?.label ?: "")
    // The pattern accepts only letters, digits and hyphens. "AB-12" matches, but "AB 12" does not
    // because of the space. The `*` also lets an empty string match, so a required check comes
    // only from validate(true).
    val postalCodeState = rememberFormFieldState(form.zipCode.orEmpty(), "^([a-zA-Z0-9-])*$", maxCharacters = 10)
    val cityState = rememberFormFieldState(form.city.orEmpty(), "", maxCharacters = 80)
    // A checkbox state exists only when the model has that item. When it is null, the checkbox has
    // no list item and no entry in the error list, so indices stay aligned.
    val consentCheckBoxState = form.irbConsentCheckBoxItem?.let {
        rememberCheckBoxState(it.checkBoxKey, it.checkBoxText, it.isChecked, it.isMandatory, it.isVisible, it.hyperlinks.orEmpty())
    }
    val confirmationCheckBoxState = form.wheelConsentCheckBoxItem?.let {
        rememberCheckBoxState(it.checkBoxKey, it.checkBoxText, it.isChecked, it.isMandatory, it.isVisible, it.hyperlinks.orEmpty())
    }
    val companyAddressQuestionState = form.companyAddressQuestionAnswer?.let {
        rememberCustomQuestionAnswerState(it, true)
    }
    val notesState = rememberFormFieldState(form.companyName.orEmpty(), "")
    val wifiQuestionState = form.wifiQuestionAnswer?.let {
        rememberCustomQuestionAnswerState(it, true)
    }

    // Keeps hasCompanyAddressAnswer in step with the question's selected answer. The effect
    // restarts each time the selection changes.
    if (companyAddressQuestionState != null) {
        LaunchedEffect(companyAddressQuestionState.answerState.value.selectedAnswer) {
            hasCompanyAddressAnswer.value = companyAddressQuestionState.answerState.value.selectedAnswer != null
        }
    }

    // Example: if only the postal code fails, the list is [false, false, false, true, …] and index
    // 3 scrolls to item 5. If the company-address question is absent and only the notes field
    // fails, listOfNotNull drops the null. Notes is then at index 5 and scrolls to item 7, which
    // is where the notes item sits because no question item was added.
    val scrollToFirstError: suspend () -> Unit = {
        // Same order as the field items below, which follow the two header items
        val fieldErrors = listOfNotNull(
            addressLine1State.isFocused(),
            addressLine2State.isFocused(),
            countryState.isFocused(),
            postalCodeState.isFocused(),
            cityState.isFocused(),
            companyAddressQuestionState?.isFocused(),
            notesState.isFocused(),
            wifiQuestionState?.isFocused(),
            consentCheckBoxState?.isFocused(),
            confirmationCheckBoxState?.isFocused(),
        )
        val firstErrorIndex = fieldErrors.indexOf(true)
        if (firstErrorIndex >= 0) {
            listState.animateScrollToItem(2 + firstErrorIndex)
        }
    }

    // Only the EMPTY error type gets a support text; any other value leaves the field without one.
    val countryErrorMessage = when (countryState.error.value) {
        CustomClickableFormTextFieldErrorType.EMPTY -> stringResource(2131968406)
        else -> null
    }

    // Drops the focus of the form once the keyboard gets closed
    LaunchedEffect(isKeyboardOpen.value) {
        // This fires only on a change of keyboard visibility, and acts only when it closes while
        // the form still holds focus. The field flags are reset before focus is cleared.
        if (!isKeyboardOpen.value && isFormFocused.value) {
            isAddressLine1Focused.value = false
            isAddressLine2Focused.value = false
            isPostalCodeFocused.value = false
            isCityFocused.value = false
            isNotesFocused.value = false
            focusManager.clearFocus()
        }
    }

    // The flag is reset to false first so that a later failed Continue press changes the key
    // again. Resetting it restarts this effect and cancels its coroutine. The scroll is therefore
    // launched in the remembered composition scope, so that restart does not cancel it.
    LaunchedEffect(shouldScrollToError.value) {
        if (shouldScrollToError.value) {
            shouldScrollToError.value = false
            coroutineScope.launch { scrollToFirstError() }
        }
    }

    // hasFocus is true while any descendant item holds focus, unlike the per-field handlers, which
    // use isFocused.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .onFocusChanged { isFormFocused.value = it.hasFocus }
            .clearFocusOnTap(focusManager),
        state = listState,
        contentPadding = PaddingValues(horizontal = Dimens.spacingXs),
        verticalArrangement = rememberStartArrangement(),
    ) {
        // Title and description are always the first two items; scrollToFirstError adds 2 to its
        // index because of them.
        item { showSubtitle() }
        item { showResourceText() }
        item {
            FormTextField(
                state = addressLine1State,
                label = stringResource(R.string.onboarding_address_screen_address_line_one),
                keyboardActions = keyboardActions,
                modifier = Modifier.onFocusChanged { isAddressLine1Focused.value = it.isFocused },
            )
        }
        // Shown on the address step only; the item stays, so the error indices still line up.
        item {
            if (addressLine2State.isVisible()) FormTextField(
                state = addressLine2State,
                label = stringResource(R.string.onboarding_address_screen_address_line_two),
                keyboardActions = keyboardActions,
                modifier = Modifier.onFocusChanged { isAddressLine2Focused.value = it.isFocused },
            )
        }
        item {
            // Focus is cleared before asking for the picker, so no text field stays focused behind
            // the sheet. The shown value is the state's own copy of the country label.
            CustomClickableFormTextField(
                modifier = Modifier,
                labelText = stringResource(R.string.onboarding_screen_profile_country),
                value = countryState.value.value,
                errorType = countryState.error.value,
                supportText = countryErrorMessage,
                onCustomClickableTextFieldClick = {
                    focusManager.clearFocus()
                    onCountryClick()
                },
            )
        }
        item {
            FormTextField(
                state = postalCodeState,
                label = stringResource(R.string.onboarding_address_screen_zip_or_postal_code),
                keyboardActions = keyboardActions,
                modifier = Modifier.onFocusChanged { isPostalCodeFocused.value = it.isFocused },
            )
        }
        item {
            FormTextField(
                state = cityState,
                label = stringResource(R.string.onboarding_screen_profile_city_value),
                keyboardActions = keyboardActions,
                modifier = Modifier.onFocusChanged { isCityFocused.value = it.isFocused },
            )
        }
        // The question item is added only when its state exists, matching the entry that
        // listOfNotNull keeps in the error list.
        if (companyAddressQuestionState != null) {
            item {
                CustomQuestionAnswers(
                    state = companyAddressQuestionState,
                    questionAnswer = companyAddressQuestionState.answerState.value,
                    onAnswerSelected = onCompanyAddressSelectedAnswer,
                )
            }
        }
        // This field is backed by notesState, which was seeded from the model's companyName. Its
        // text is sent back as companyName.
        item {
            FormTextField(
                state = notesState,
                label = stringResource(R.string.onboarding_address_screen_company_name),
                keyboardActions = keyboardActions,
                modifier = Modifier.onFocusChanged { isNotesFocused.value = it.isFocused },
            )
        }
        if (wifiQuestionState != null) {
            item {
                CustomQuestionAnswers(
                    state = wifiQuestionState,
                    questionAnswer = wifiQuestionState.answerState.value,
                    onAnswerSelected = onWifiSelectedAnswer,
                )
            }
        }
        // Each call adds exactly one item. The checked-change callback ignores the new value and
        // only clears focus.
        if (consentCheckBoxState != null) {
            addHyperlinkText(
                form.irbConsentCheckBoxItem?.checkBoxText,
                consentCheckBoxState,
                { focusManager.clearFocus() },
                onOpenHyperlinkUrl,
            )
        }
        if (confirmationCheckBoxState != null) {
            addHyperlinkText(
                form.wheelConsentCheckBoxItem?.checkBoxText,
                confirmationCheckBoxState,
                { focusManager.clearFocus() },
                onOpenHyperlinkUrl,
            )
        }
        // Example: if the model has a company-address question that has not been answered yet,
        // hasCompanyAddressAnswer is false and the button stays disabled. Without the question, it
        // is always enabled.
        item {
            ContinueButton(
                text = stringResource(R.string.enrollmentstep_button_continue),
                isLoading = isContinueLoading,
                enabled = companyAddressQuestionState == null || hasCompanyAddressAnswer.value,
                onClick = {
                    focusManager.clearFocus()
                    // Each field is checked (the optional ones only for length and pattern); a field with an
                    // error reports itself as focused.
                    val isFormValid = listOf(
                        addressLine1State.run { validate(true); !isFocused() },
                        addressLine2State.run { validate(false); !isFocused() },
                        countryState.run { validate(false); !isFocused() },
                        postalCodeState.run { validate(true); !isFocused() },
                        cityState.run { validate(true); !isFocused() },
                        companyAddressQuestionState?.run { validate(); !isFocused() } ?: true,
                        notesState.run { validate(false); !isFocused() },
                        wifiQuestionState?.run { validate(); !isFocused() } ?: true,
                        consentCheckBoxState?.run { validate(); !isFocused() } ?: true,
                        confirmationCheckBoxState?.run { validate(); !isFocused() } ?: true,
                    ).all { it }
                    if (isFormValid) {
                        // The country comes from the form model, not from countryState, which only
                        // mirrors its name; the answers are the ones their callbacks reported.
                        onContinueButtonClick(
                            AddressScreenForm(
                                addressLineOne = addressLine1State.text.value,
                                addressLineTwo = addressLine2State.text.value,
                                zipCode = postalCodeState.text.value,
                                city = cityState.text.value,
                                country = form.selectedCountry?.label.orEmpty(),
                                irbConsentCheckBoxItem = consentCheckBoxState?.toCheckBoxData(),
                                wheelConsentCheckBoxItem = confirmationCheckBoxState?.toCheckBoxData(),
                                companyAddressSelectedAnswer = form.companyAddressQuestionAnswer?.selectedAnswer,
                                companyName = notesState.text.value,
                                internetConnectionSelectedAnswer = form.wifiQuestionAnswer?.selectedAnswer,
                            )
                        )
                    } else {
                        // This only raises the flag; the effect keyed on it does the scrolling
                        // after this click returns.
                        shouldScrollToError.value = true
                    }
                },
            )
        }
    }
}

/**
 * Draws the screen title as the first header item, using the enrollment preset's ship-kit title.
 */
@Composable
fun showSubtitle() {
    Text(
        text = stringResource(EnrollmentStringsPresets.LocalEnrollmentStrings.current.titleShipKit),
        color = ThemeLocals.LocalColors.current.text,
        style = ThemeLocals.LocalHeadlineTypography.current.headlineSmall,
    )
}

/**
 * Draws a bottom sheet listing the countries, with the selected one in bold. Tapping a row only
 * reports that country. Closing the sheet or changing the selection is left to the caller through
 * isVisible and onClose.
 */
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
        expandOnly = isVisible,
        onDismiss = onClose,
    ) {
        Text(text = stringResource(2131960599))
        LazyColumn {
            // A null list shows an empty sheet. The selected row is matched by equality with
            // selectedCountry.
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

/**
 * Entry composable for the step. The default viewModel expression runs on every call that does not
 * pass one. setCurrentStep is therefore repeated on each such call, while its two effects restart
 * only when the view model or its composeRoute changes.
 */
@Composable
internal fun AddressScreen(
    navigator: ActivityNavigationObserver,
    route: EnrollmentEvent,
    enrollmentViewModel: EnrollmentViewModel,
    onBackAction: () -> Unit,
    viewModel: ShipAddressViewModel = hiltViewModel<ShipAddressViewModel>().also { stepViewModel ->
        val lifecycleOwner = LocalLifecycleOwner.current
        enrollmentViewModel.setCurrentStep(stepViewModel)
        LaunchedEffect(stepViewModel) {
            // Navigation observation starts once per view model instance, tied to the current
            // lifecycle owner.
            stepViewModel.observeNavigation(lifecycleOwner, navigator)
        }
        LaunchedEffect(stepViewModel.composeRoute) {
            enrollmentViewModel.onStepStateChanged(stepViewModel)
        }
    },
) {
    // The state is read during composition, so a new state value recomposes this screen and picks
    // the branch again.
    val uiState = viewModel.state.value
    OnScreenResumed(onResume = { viewModel.onScreenResumed(route) })
    val form = uiState.shipAddressUi
    // Hands the step's toast to the enrollment flow, but only when the flag changes.
    LaunchedEffect(uiState.isToShowToast) {
        ShowToastEffect(enrollmentViewModel, uiState).show()
    }
    // Runs on first composition and again whenever hasError flips, passing the current state to
    // the flow's form-enabled handling.
    LaunchedEffect(uiState.hasError) {
        FormEnabledEffect(enrollmentViewModel, uiState).update()
    }
    BackHandler(onBack = onBackAction)

    // Loading is checked before the error, so a state that is both loading and in error shows the
    // loading screen.
    when {
        uiState.isLoading -> FullScreenLoading()
        uiState.hasError -> ErrorScreen(
            title = stringResource(2131958665),
            description = stringResource(2131958848),
            buttonText = stringResource(2131958978),
            onButtonClick = viewModel::onRetry,
        )
        else -> AddressFormContent(
            modifier = Modifier.fillMaxSize(),
            uiState = uiState,
            onCountryClick = viewModel::onCountryClick,
            onCompanyAddressSelectedAnswer = viewModel::onCompanyAddressSelectedAnswer,
            onWifiSelectedAnswer = viewModel::onWifiSelectedAnswer,
            onOpenHyperlinkUrl = viewModel::onOpenHyperlinkUrl,
            isContinueLoading = uiState.isSubmitting,
            onContinueButtonClick = viewModel::onContinueButtonClickWithValidFields,
        )
    }

    // This is outside the when, so the sheet can appear over any branch. With no form model, it
    // gets no countries and stays hidden.
    showCountryPicker(
        countries = form?.countryList,
        selectedCountry = form?.selectedCountry,
        countryLabel = { it.label },
        isVisible = form?.isToShowCountryBottomSheet ?: false,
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
    // One item is always added. If the state is null, the item is empty but still takes a list
    // position. A checkbox change first updates the state and then calls the optional callback.
    item {
        if (checkBoxState != null) CustomCheckBox(
            text = text.orEmpty(),
            visible = checkBoxState.isVisible(),
            options = checkBoxState.options.value,
            checkedState = checkBoxState.checked.value,
            errorType = checkBoxState.errorTypeState.value,
            onCheckedChange = {
                checkBoxState.setChecked(it)
                onCheckedChange?.invoke(it)
            },
            onLinkClick = onHyperLinkClick,
        )
    }
}
