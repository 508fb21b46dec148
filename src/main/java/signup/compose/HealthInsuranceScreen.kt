/*
 * Draws the health insurance sign-up form and checks it on Continue. HealthInsuranceForm reads the
 * view model's state, builds the two field states and passes them, with callbacks, to
 * MemberIdTextField, which lays out a LazyColumn filled by healthInsuranceFormItems. A Continue
 * click clears focus, validates both fields and, when both pass, asks the view model to save the
 * member ID. It also raises submitState, whose effect then scrolls to the first field in error.
 * Clicking the payer field only tells the view model that its sheet should be visible.
 */
package signup.compose

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.navigation18.NavDirection
import app.pair.clearFocusOnTap
import app.textfield.FormTextField
import app.textfield.TextFieldValidationState
import app.textfield.rememberTextFieldValidationState
import app.ui.button.PrimaryButton
import app.ui.composables.CustomClickableFormTextField
import app.ui.composables.CustomClickableFormTextFieldState
import app.ui.composables.rememberCustomClickableFormTextFieldState
import app.ui.dimens11.Dimens
import app.ui.signup.clickableFieldErrorMessage
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import kotlinx.coroutines.launch

@Composable
internal fun HealthInsuranceForm(
    modifier: Modifier,
    lazyListState: LazyListState,
    viewModel: HealthInsuranceViewModel,
) {
    // The cast holds only while the view model's state is a HealthInsuranceUiState, which the view
    // model's default state provides.
    val uiState = viewModel.state.value as HealthInsuranceUiState
    // The focus manager is what the handlers below use to clear focus before acting.
    val bottomSheetState = LocalFocusManager.current
    val savedStateHandle = remember { mutableStateOf<Any?>(null) }

    var isPayersBottomSheetVisible = remember { mutableStateOf(false) }
    var isMemberIdSnackbarVisible = remember { mutableStateOf(false) }
    val submitState = remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()
    // The payer field starts from the selected payer's name, or from an empty text when no payer
    // is selected, and is shown only when the state asks for the payer field.
    val clientPayerFieldState = rememberCustomClickableFormTextFieldState(
        text = uiState.clientPayer?.name ?: "",
        visible = uiState.isToShowClientPayersField
    )
    // The pattern accepts only ASCII letters, digits and hyphens, and an empty text matches it.
    val memberIdFieldState = rememberTextFieldValidationState(
        "",
        "^[0-9a-zA-Z-]*$",
        visible = uiState.isToShowMemberIdField,
    )
    // Set on every composition, so the member ID counter is capped at 20 whatever the field state
    // held before.
    memberIdFieldState.maxCounter.value = 20

    // MAX_CHARACTERS shares the invalid message with INVALID. Any other error value, including the
    // valid one, gives null, and null is what marks the field valid further down.
    val memberIdErrorMessage = when (memberIdFieldState.error.value) {
        CustomFormTextFieldErrorType.EMPTY -> stringResource(R.string.form_common_empty_error)
        CustomFormTextFieldErrorType.INVALID -> stringResource(R.string.signup_text_field_invalid_error)
        CustomFormTextFieldErrorType.MAX_CHARACTERS -> stringResource(R.string.signup_text_field_invalid_error)
        else -> null
    }
    // Scrolls to the first field that shows an error.
    val onContinueClick: suspend () -> Unit = {
        if (clientPayerErrorMessageVisible(clientPayerFieldState)) {
            // The payer item, when shown, comes before the member ID item.
            lazyListState.animateScrollToItem(0)
        } else if (memberIdErrorMessage != null) {
            // The list index of the member ID item depends on the payer item: with the payer field
            // shown the order is payer 0, member ID 1, so it scrolls to 1; with it hidden the
            // member ID is item 0.
            lazyListState.animateScrollToItem(if (uiState.isToShowClientPayersField) 1 else 0)
        }
    }
    // Keyed on the value, so the block reruns each time it changes; when it holds a non-null
    // value, both visibility flags are reset and focus is cleared.
    LaunchedEffect(savedStateHandle.value) {
        if (savedStateHandle.value != null) {
            isPayersBottomSheetVisible.value = false
            isMemberIdSnackbarVisible.value = false
            bottomSheetState.clearFocus()
        }
    }
    // The scroll runs here instead of inside the click so it happens after the next composition,
    // when the messages read by onContinueClick reflect the validation that the click just ran.
    LaunchedEffect(submitState.value) {
        if (submitState.value) {
            scope.launch { onContinueClick() }
            // Resetting the flag lets the next click change the key from false to true again; left
            // true, a second click would not rerun this effect.
            submitState.value = false
        }
    }

    MemberIdTextField(
        modifier = modifier,
        lazyListState = lazyListState,
        clientPayerErrorMessage = clickableFieldErrorMessage(clientPayerFieldState.error.value),
        memberIdErrorMessage = memberIdErrorMessage,
        bottomSheetState = bottomSheetState,
        isPayersBottomSheetVisible = isPayersBottomSheetVisible.value,
        clientPayerFieldState = clientPayerFieldState,
        memberIdFieldState = memberIdFieldState,
        isToShowClientPayersField = uiState.isToShowClientPayersField,
        isToShowMemberIdField = uiState.isToShowMemberIdField,
        onDismissKeyboard = remember { { visible: Boolean -> isMemberIdSnackbarVisible.value = visible } },
        onPayersBottomSheetClose = remember(viewModel) { { visible: Boolean -> viewModel.setPayersBottomSheetVisibility(visible) } },
        onContinueClick = remember(bottomSheetState, clientPayerFieldState, memberIdFieldState, viewModel, uiState.isMemberIdRequired) {
            {
                // Clearing focus first hides the keyboard before the form is checked.
                bottomSheetState.clearFocus()
                submitState.value = true
                // Both fields are checked; the insurance is kept (with the member ID as typed)
                // only when they hold.
                clientPayerFieldState.validate(true)
                // The payer field is always validated with true, while the member ID is validated
                // with whether the state marks it as required.
                memberIdFieldState.validate(uiState.isMemberIdRequired)
                if (clientPayerFieldState.error.value.isValid() && memberIdFieldState.error.value.isValid()) {
                    // The save and navigation run in the view model's coroutine scope, so they go
                    // on even if this screen leaves the composition.
                    viewModel.onContinueButtonClick(memberIdFieldState.text.value)
                }
            }
        },
        onCloseIconClick = remember(bottomSheetState, viewModel) {
            {
                // Focus is cleared before popping back, so the keyboard does not stay open over
                // the previous screen.
                bottomSheetState.clearFocus()
                viewModel.navigateTo(NavDirection.PopToDirection())
            }
        },
    )
}

/**
 * An error value that is not valid means the payer field shows its message, which is what the
 * scroll order checks first.
 */
private fun clientPayerErrorMessageVisible(clientPayerFieldState: CustomClickableFormTextFieldState): Boolean =
    !clientPayerFieldState.error.value.isValid()

@Composable
internal fun MemberIdTextField(
    modifier: Modifier,
    lazyListState: LazyListState,
    clientPayerErrorMessage: String?,
    memberIdErrorMessage: String?,
    bottomSheetState: FocusManager,
    isPayersBottomSheetVisible: Boolean,
    clientPayerFieldState: CustomClickableFormTextFieldState,
    memberIdFieldState: TextFieldValidationState,
    isToShowClientPayersField: Boolean,
    isToShowMemberIdField: Boolean,
    onDismissKeyboard: (Boolean) -> Unit,
    onPayersBottomSheetClose: (Boolean) -> Unit,
    onContinueClick: () -> Unit,
    onCloseIconClick: () -> Unit,
) {
    // The column fills the screen and clears focus on a tap outside the fields, using the same
    // focus manager as the handlers.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .clearFocusOnTap(bottomSheetState),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = Dimens.screenPadding),
        verticalArrangement = Arrangement.Top,
    ) {
        healthInsuranceFormItems(
            isToShowClientPayersField = isToShowClientPayersField,
            isToShowMemberIdField = isToShowMemberIdField,
            onContinueClick = onContinueClick,
            clientPayerFieldState = clientPayerFieldState,
            clientPayerErrorMessage = clientPayerErrorMessage,
            onCloseIconClick = onCloseIconClick,
            memberIdFieldState = memberIdFieldState,
            bottomSheetState = bottomSheetState,
            memberIdErrorMessage = memberIdErrorMessage,
            isPayersBottomSheetVisible = isPayersBottomSheetVisible,
            // The payer field opens the payers sheet.
            onDismissKeyboard = onPayersBottomSheetClose
        )
    }
}

/** The form's items: the payer to pick (when there is a choice), the member ID and Continue. */
private fun LazyListScope.healthInsuranceFormItems(
    isToShowClientPayersField: Boolean,
    isToShowMemberIdField: Boolean,
    onContinueClick: () -> Unit,
    clientPayerFieldState: CustomClickableFormTextFieldState,
    clientPayerErrorMessage: String?,
    onCloseIconClick: () -> Unit,
    memberIdFieldState: TextFieldValidationState,
    bottomSheetState: FocusManager,
    memberIdErrorMessage: String?,
    isPayersBottomSheetVisible: Boolean,
    onDismissKeyboard: (Boolean) -> Unit,
) {
    // Items are added in this order, so their indices move with the flags: with both fields shown
    // it is payer 0, member ID 1, Continue 2; with only the member ID it is 0 and 1.
    if (isToShowClientPayersField) {
        item {
            // A click clears focus, then calls onDismissKeyboard with true, which here is the view
            // model's sheet visibility setter.
            CustomClickableFormTextField(
                modifier = Modifier.fillMaxWidth(),
                labelText = stringResource(R.string.signup_insurance_payer_label),
                value = clientPayerFieldState.value.value,
                errorType = clientPayerFieldState.error.value,
                supportText = clientPayerErrorMessage,
                onCustomClickableTextFieldClick = {
                    bottomSheetState.clearFocus()
                    onDismissKeyboard(true)
                },
            )
        }
    }
    if (isToShowMemberIdField) {
        item {
            // Each edit goes through setValue on the field state, which holds the pattern and the
            // counter set in HealthInsuranceForm.
            FormTextField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.signup_insurance_member_id_label),
                value = memberIdFieldState.text.value,
                onValueChange = { memberIdFieldState.setValue(it) },
                isValid = memberIdErrorMessage == null,
                errorMessage = memberIdErrorMessage,
            )
        }
    }
    // Continue is always the last item, whichever fields are shown; the test tag lets UI tests
    // find it.
    item {
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().testTag("signup_insurance_continue_button"),
            text = stringResource(R.string.next_button_text),
            onClick = onContinueClick,
        )
    }
}
