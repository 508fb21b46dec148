/*
 * Builds a scrolling address form with a title, an address field, a clickable state selector, zip
 * and city fields, the selected slot card, and submit and cancel buttons. renderForm reads the
 * view model's state and shows either a loading screen or renderFormContent. renderFormContent
 * owns the validation state and focus flags for each field and passes values, error types and
 * callbacks into the stateless renderFormFields. A text field validates when it loses focus it
 * previously had, and focus is cleared when the soft keyboard hides.
 */
package app.form2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import app.booking.slot.AvailableSlot
import app.booking.ui.AvailableSlotCard
import app.content.LoadingScreen
import app.ui.modifier.clearFocusOnTap
import app.textfield.FormTextField
import app.textfield.TextFieldValidationState
import app.textfield.rememberTextFieldValidationState
import app.ui.button.OutlinedTextButton
import app.ui.button.PrimaryButton
import app.ui.composables.ClickableFieldState
import app.ui.composables.CustomClickableFormTextField
import app.ui.composables.rememberClickableFieldState
import app.ui.dimens11.Dimens
import app.ui.keyboard.rememberKeyboardVisibleState
import app.compose.screen.ThemeLocals.LocalAlternateTypography
import app.compose.screen.ThemeLocals.LocalTypography

/**
 * Holds no state of its own: every value, error type and callback comes from the caller, and user
 * input only flows back out through the on*Change, on*FocusChanged and click lambdas.
 */
@Composable
fun renderFormFields(
    modifier: Modifier,
    scrollState: ScrollState,
    focusManager: FocusManager,
    onFocusChanged: (FocusState) -> Unit,
    addressMaxLength: Int,
    addressField: TextFieldValidationState,
    addressErrorType: CustomFormTextFieldErrorType,
    onAddressChange: (String) -> Unit,
    onAddressFocusChanged: (FocusState) -> Unit,
    stateField: ClickableFieldState,
    stateErrorType: CustomClickableFormTextFieldErrorType,
    onStateClick: () -> Unit,
    zipField: TextFieldValidationState,
    zipErrorType: CustomFormTextFieldErrorType,
    onZipChange: (String) -> Unit,
    onZipFocusChanged: (FocusState) -> Unit,
    cityField: TextFieldValidationState,
    cityErrorType: CustomFormTextFieldErrorType,
    onCityChange: (String) -> Unit,
    onCityFocusChanged: (FocusState) -> Unit,
    availableSlot: AvailableSlot,
    onSubmitClicked: (String, String, String, String) -> Unit,
    onCancelClicked: (String) -> Unit,
) {
    // Keyboard actions
    val keyboardActions = KeyboardActions(
        onDone = { focusManager.clearFocus() },
        onNext = { focusManager.moveFocus(FocusDirection.Down) }
    )

    // Error messages
    val stateError = when (stateErrorType) {
        // Only an EMPTY state selection yields a support message; every other error type leaves
        // supportText null, so nothing is shown under the clickable field.
        CustomClickableFormTextFieldErrorType.EMPTY -> stringResource(2131968406)
        else -> null
    }

    // onFocusChanged on the Column sees the whole subtree, so its FocusState.hasFocus is true
    // while any field inside holds focus; the caller stores that as anyFieldFocused.
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .fillMaxSize()
            .padding(horizontal = Dimens.sizeSixteen)
            .onFocusChanged(onFocusChanged)
            .clearFocusOnTap(focusManager)
    ) {
        // 1. Title
        Spacer(Modifier.height(Dimens.sizeSixteen))
        Text(
            text = stringResource(2131969155),
            style = LocalTypography.current.displayLarge,
        )
        Spacer(Modifier.height(Dimens.sizeSixteen))
        Text(
            text = stringResource(2131969156),
            style = LocalAlternateTypography.current.bodyMedium,
        )
        // 2. Address field
        Spacer(Modifier.height(Dimens.sizeSixteen))
        // Words capitalization plus ImeAction.Next makes the keyboard's action key run
        // keyboardActions.onNext, moving focus down to the zip field; the length in the
        // MAX_CHARACTERS message is addressMaxLength, the same limit the caller gave the
        // validation state.
        FormTextField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(2131951897),
            value = addressField.value.value,
            isValid = addressErrorType.isValid(),
            errorMessage = errorText(addressErrorType, addressMaxLength),
            onValueChange = onAddressChange,
            keyboardOptions = KeyboardOptions().copy(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next
            ),
            keyboardActions = keyboardActions,
            onFocusChanged = onAddressFocusChanged,
        )
        // 3. Address form fields
        CustomClickableFormTextField(
            modifier = Modifier.fillMaxWidth(),
            labelText = stringResource(2131969091),
            value = stateField.value,
            errorType = stateErrorType,
            iconResId = 2131231262,
            supportText = stateError,
            onCustomClickableTextFieldClick = onStateClick,
        )
        // The 10 passed to errorText must match maxCharacters = 10 in renderFormContent by hand,
        // otherwise the message quotes a different limit than the one enforced.
        FormTextField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(2131961782),
            value = zipField.value.value,
            isValid = zipErrorType.isValid(),
            errorMessage = errorText(zipErrorType, 10),
            onValueChange = onZipChange,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = keyboardActions,
            onFocusChanged = onZipFocusChanged,
        )
        // City is the last text field, so it uses ImeAction.Done, whose action clears focus; that
        // blur then reaches onCityFocusChanged. The 80 likewise mirrors maxCharacters = 80 in
        // renderFormContent.
        FormTextField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(2131961740),
            value = cityField.value.value,
            isValid = cityErrorType.isValid(),
            errorMessage = errorText(cityErrorType, 80),
            onValueChange = onCityChange,
            keyboardOptions = KeyboardOptions().copy(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Done
            ),
            keyboardActions = keyboardActions,
            onFocusChanged = onCityFocusChanged,
        )
        AvailableSlotCard(
            Modifier.fillMaxWidth(),
            availableSlot,
            SelectedScheduleComposables.selectedScheduleComposable,
            2131969173
        )
        // 4. Submit button
        Spacer(Modifier.height(Dimens.sizeSixty))
        // Values are read inside the click lambda, so the current text is sent, in the order
        // address, state, zip, city that onSubmitClicked expects.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2131953342),
            isLoading = false,
            onClick = {
                onSubmitClicked(addressField.value.value, stateField.value, zipField.value.value, cityField.value.value)
            },
        )
        // 5. Cancel button
        Spacer(Modifier.height(Dimens.sizeSixteen))
        // Cancel always passes an empty string to onCancelClicked.
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2131968508),
            onClick = { onCancelClicked("") },
        )
        Spacer(Modifier.height(Dimens.bottomSpacing))
    }
}

@Composable
fun renderForm(
    modifier: Modifier,
    scrollState: ScrollState,
    viewModel: SchedulePickupCalendarViewModel,
) {
    // Reading state.value during composition subscribes this composable, so a change in isLoading
    // recomposes and switches between the loading screen and the form.
    val uiState = viewModel.state.value
    if (uiState.isLoading) {
        LoadingScreen(modifier.fillMaxSize())
    } else {
        renderFormContent(
            modifier = modifier,
            scrollState = scrollState,
            state = uiState,
            onStateClick = { viewModel.onStateClicked() },
            onSubmitClicked = viewModel::onSubmitClicked,
            onCancelClicked = viewModel::onCancelClicked,
        )
    }
}

@Composable
fun renderFormContent(
    modifier: Modifier,
    scrollState: ScrollState,
    state: SchedulePickupCalendarUiState,
    onStateClick: () -> Unit,
    onSubmitClicked: (String, String, String, String) -> Unit,
    onCancelClicked: (String) -> Unit,
) {
    // The focus manager is shared by the keyboard actions, the tap-to-clear modifier, the state
    // click and the keyboard effect below.
    val focusManager = LocalFocusManager.current
    // Mirrors whether any field in the column holds focus, updated from the Column's
    // onFocusChanged.
    var anyFieldFocused by remember { mutableStateOf(false) }
    val keyboardVisible by rememberKeyboardVisibleState()
    // Each per-field flag keeps the field's last focus value, so a blur is detected as a change
    // from true to false rather than from any unfocused event.
    var addressFocused by remember { mutableStateOf(false) }
    val stateFocused by remember { mutableStateOf(false) }
    var zipFocused by remember { mutableStateOf(false) }
    var cityFocused by remember { mutableStateOf(false) }

    // Starts from the state's address, or empty if null; the empty pattern and maxCharacters =
    // state.addressMaxLength configure its validation.
    val addressField = rememberTextFieldValidationState(state.address.orEmpty(), "", maxCharacters = state.addressMaxLength)
    val stateField = rememberClickableFieldState(state.selectedState?.name.orEmpty())
    // The pattern accepts only letters, digits and hyphens; because of the * it also matches an
    // empty string.
    val zipField = rememberTextFieldValidationState(state.zipCode.orEmpty(), "^([a-zA-Z0-9-])*$", maxCharacters = 10)
    val cityField = rememberTextFieldValidationState(state.city.orEmpty(), "", maxCharacters = 80)

    // Clears focus when the keyboard is dismissed while a field is still focused
    LaunchedEffect(keyboardVisible) {
        // The effect reruns each time keyboard visibility changes. Example: the user is typing in
        // the zip field (zipFocused true, anyFieldFocused true) and hides the keyboard, so
        // keyboardVisible turns false, focus is cleared, and the zip blur check runs.
        if (anyFieldFocused && !keyboardVisible &&
            (addressFocused || stateFocused || cityFocused || zipFocused)
        ) {
            focusManager.clearFocus()
        }
    }

    // If state.selectedSlot is null, the return exits renderFormContent before renderFormFields is
    // called, so no form is drawn. In each focus callback the flag is updated after the check, so
    // the check compares the previous value with the new one.
    renderFormFields(
        modifier = modifier,
        scrollState = scrollState,
        focusManager = focusManager,
        onFocusChanged = { anyFieldFocused = it.hasFocus },
        addressMaxLength = state.addressMaxLength,
        addressField = addressField,
        addressErrorType = addressField.errorType.value,
        onAddressChange = { addressField.setValue(it) },
        onAddressFocusChanged = { focusState ->
            if (anyFieldFocused && addressFocused && !focusState.isFocused) addressField.validate(true)
            addressFocused = focusState.isFocused
        },
        stateField = stateField,
        stateErrorType = stateField.errorType,
        onStateClick = {
            focusManager.clearFocus()
            onStateClick()
        },
        zipField = zipField,
        zipErrorType = zipField.errorType.value,
        onZipChange = { zipField.setValue(it) },
        onZipFocusChanged = { focusState ->
            if (anyFieldFocused && zipFocused && !focusState.isFocused) zipField.validate(true)
            zipFocused = focusState.isFocused
        },
        cityField = cityField,
        cityErrorType = cityField.errorType.value,
        onCityChange = { cityField.setValue(it) },
        onCityFocusChanged = { focusState ->
            if (anyFieldFocused && cityFocused && !focusState.isFocused) cityField.validate(true)
            cityFocused = focusState.isFocused
        },
        availableSlot = state.selectedSlot ?: return,
        onSubmitClicked = onSubmitClicked,
        onCancelClicked = onCancelClicked,
    )
}

/**
 * Maps a field error to its message, or null when none applies. For example, MAX_CHARACTERS with
 * charactersLimit 10 formats the limit 10 into the string; EMPTY and INVALID use fixed strings.
 */
@Composable
fun errorText(
    errorType: CustomFormTextFieldErrorType,
    charactersLimit: Int,
): String? = when (errorType) {
    CustomFormTextFieldErrorType.EMPTY -> stringResource(2131968406)
    CustomFormTextFieldErrorType.MAX_CHARACTERS -> stringResource(
        2131960631,
        charactersLimit
    )

    CustomFormTextFieldErrorType.INVALID -> stringResource(2131961686)
    else -> null
}
