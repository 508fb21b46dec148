/*
 * Builds a two-question answer form in Jetpack Compose, with a terms check box and a submit
 * button. QuestionFormContent is the public entry point: it receives hoisted state holders and
 * callbacks from its caller and passes them to three private composables, so the text, error and
 * check values are kept outside this file. A text edit updates the field state first and then
 * notifies the caller. Focusing a field stores that field's index in focusedFieldIndex and scrolls
 * the list to it. On submit, all three states are validated, and then either the check box data
 * goes to onSubmitButtonClick or scrollToErrorMessage(true) is called.
 */
package app.testimonial.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import app.compose.screen.ThemeLocals
import com.talratix.guarda.R
import app.compose.lambda.formFieldError
import app.textfield.DecoratedTextField
import app.textfield.TextFieldValidationState
import app.ui.button.OutlinedTextButton
import app.ui.composables.CheckBoxItem
import app.ui.composables.CustomCheckBox
import app.ui.composables.CustomClickableTextState
import app.ui.composables.toCheckBoxData
import app.ui.dimens11.Dimens
import app.ui.formtextfield.FormTextFieldDefaults
import androidx.compose.foundation.layout.imePadding
import app.ui.modifier.clearFocusOnTap
import app.ui.spacers.VerticalSpacer as VerticalSpace
import kotlinx.coroutines.launch

/**
 * Renders the terms check box. Its visibility, options, checked value and error type are read from
 * the `.value` of each field in checkBoxState, so a change to any of them recomposes it. The link
 * label string is formatted into the description string as its argument.
 */
@Composable
private fun CheckBoxSection(
    checkBoxState: CustomClickableTextState,
    onCheckBoxChanged: (Boolean) -> Unit,
    onHyperLinkClick: (String) -> Unit,
) {
    CustomCheckBox(
        modifier = Modifier.padding(top = Dimens.checkBoxPadding),
        text = stringResource(
            R.string.testimonial_form_tnc_check_box_description,
            stringResource(R.string.testimonial_form_tnc_check_box_description_link),
        ),
        visible = checkBoxState.isVisibleState.value,
        options = checkBoxState.options.value,
        textStyle = ThemeLocals.LocalRegularTypography.current.bodyMedium,
        checkedState = checkBoxState.checked.value,
        errorType = checkBoxState.errorTypeState.value,
        onCheckedChange = { onCheckBoxChanged(it) },
        verticalAlignment = Alignment.CenterVertically,
        onLinkClick = onHyperLinkClick,
    )
}

/**
 * Shows a bold title above a DecoratedTextField. Focus events are reduced to a Boolean before they
 * reach onFocusChange, and validity is passed on as the inverse of isError. The Done IME action
 * clears focus through the shared focusManager instead of moving to the next field.
 */
@Composable
private fun AnswerTextField(
    modifier: Modifier,
    title: String,
    value: String,
    placeholder: String,
    isError: Boolean,
    errorMessage: String,
    focusManager: FocusManager,
    weight: Float,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
) {
    Column {
        Text(
            text = title,
            color = ThemeLocals.LocalColors.current.textPrimary,
            style = ThemeLocals.LocalBoldTypography.current.bodyMedium,
        )
        VerticalSpace(Modifier.height(Dimens.spacingMedium))
        DecoratedTextField(
            modifier = modifier.fillMaxWidth(),
            value = value,
            placeholder = placeholder,
            errorText = errorMessage,
            onFocusChange = { onFocusChange(it.isFocused) },
            colors = FormTextFieldDefaults.defaultColors(
                defaultLabelTextColor = ThemeLocals.LocalColors.current.textSecondary,
            ),
            typography = FormTextFieldDefaults.defaultTypography().copy(
                helperTextStyle = ThemeLocals.LocalMediumTypography.current.bodyMedium,
            ),
            isValid = !isError,
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() },
            ),
            onValueChange = onValueChange,
        )
    }
}

@Composable
private fun SubmitButton(
    isLoading: Boolean,
    firstAnswerTextFieldState: TextFieldValidationState,
    secondAnswerTextFieldState: TextFieldValidationState,
    checkBoxState: CustomClickableTextState,
    focusManager: FocusManager,
    scrollToErrorMessage: (Boolean) -> Unit,
    onSubmitButtonClick: (CheckBoxItem) -> Unit,
) {
    // Focus is cleared before validation, so any focus callbacks run before the states are
    // checked. The infix `and` does not short-circuit, so all three isFocused() calls always run.
    // The form counts as valid only when every one of them returns false. For example, if first is
    // false, second is true and the check box is false, the result is false, so
    // scrollToErrorMessage(true) runs instead of submitting.
    OutlinedTextButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.spacingMedium),
        text = stringResource(R.string.testimonial_form_submit_button),
        isLoading = isLoading,
        onClick = {
            focusManager.clearFocus()
            firstAnswerTextFieldState.validate(true)
            secondAnswerTextFieldState.validate(true)
            checkBoxState.validate()
            val isFormValid = !firstAnswerTextFieldState.isFocused() and
                !secondAnswerTextFieldState.isFocused() and
                !checkBoxState.isFocused()
            if (isFormValid) {
                // toCheckBoxData turns the check box state into the CheckBoxItem that is handed to
                // the caller on submit.
                onSubmitButtonClick(checkBoxState.toCheckBoxData())
            } else {
                scrollToErrorMessage(true)
            }
        },
    )
}

/**
 * Lays out a LazyColumn holding both answer fields, with the check box and submit button placed
 * below it and outside the scrolling list, so they stay on screen while the answers scroll. The
 * caller owns lazyListState and focusedFieldIndex, which lets it read which field was focused last
 * and where the list is.
 */
@Composable
fun QuestionFormContent(
    focusManager: FocusManager,
    formNavigator: TestimonialUiState,
    lazyListState: LazyListState,
    focusedFieldIndex: MutableState<Int>,
    checkBoxState: CustomClickableTextState,
    firstAnswerTextFieldState: TextFieldValidationState,
    secondAnswerTextFieldState: TextFieldValidationState,
    onCheckBoxChanged: (Boolean) -> Unit,
    onFirstAnswerTextChanged: (String) -> Unit,
    onSecondAnswerTextChanged: (String) -> Unit,
    onFirstAnswerTextFieldFocusChange: (Boolean) -> Unit,
    onSecondAnswerTextFieldFocusChange: (Boolean) -> Unit,
    onHyperLinkClick: (String) -> Unit,
    onSubmitButtonClick: (CheckBoxItem) -> Unit,
    scrollToErrorMessage: (Boolean) -> Unit,
) {
    val scrollState = rememberScrollState()

    // The focus callbacks are not suspend functions, so list scrolling is launched in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()

    // Keeps the scroll position at the end whenever the scrollable range changes.
    LaunchedEffect(scrollState.maxValue) {
        scrollState.animateScrollTo(scrollState.maxValue)
    }

    // clearFocusOnTap takes focus away when the user taps outside a field. imePadding lifts the
    // content above the software keyboard, so the button stays reachable while typing.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clearFocusOnTap(focusManager)
            .imePadding()
            .padding(horizontal = Dimens.spacingMedium),
    ) {
        // weight(1f) gives the list whatever height is left after the spacer, check box and button
        // have been measured.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = lazyListState,
        ) {
            item {
                AnswerTextField(
                    modifier = Modifier,
                    title = stringResource(R.string.testimonial_q1_question),
                    value = firstAnswerTextFieldState.text.value,
                    placeholder = stringResource(R.string.testimonial_answer_placeholder),
                    isError = firstAnswerTextFieldState.isFocused(),
                    errorMessage = formFieldError(firstAnswerTextFieldState.error.value).orEmpty(),
                    focusManager = focusManager,
                    weight = 1f,
                    onValueChange = { firstAnswerTextFieldState.setValue(it); onFirstAnswerTextChanged(it) },
                    onFocusChange = { isFocused ->
                        onFirstAnswerTextFieldFocusChange(isFocused)
                        if (isFocused) {
                            // Index 0 is this item's position in the LazyColumn, so
                            // animateScrollToItem(0) brings the field into view. The second field
                            // uses 1 in the same way. Only gaining focus records the index and
                            // scrolls; losing focus just calls the caller's callback.
                            focusedFieldIndex.value = 0
                            scope.launch { lazyListState.animateScrollToItem(0) }
                        }
                    },
                )
            }
            item {
                AnswerTextField(
                    modifier = Modifier,
                    title = stringResource(R.string.testimonial_q2_question),
                    value = secondAnswerTextFieldState.text.value,
                    placeholder = stringResource(R.string.testimonial_answer_placeholder),
                    isError = secondAnswerTextFieldState.isFocused(),
                    errorMessage = formFieldError(secondAnswerTextFieldState.error.value).orEmpty(),
                    focusManager = focusManager,
                    weight = 1f,
                    onValueChange = { secondAnswerTextFieldState.setValue(it); onSecondAnswerTextChanged(it) },
                    onFocusChange = { isFocused ->
                        onSecondAnswerTextFieldFocusChange(isFocused)
                        if (isFocused) {
                            focusedFieldIndex.value = 1
                            scope.launch { lazyListState.animateScrollToItem(1) }
                        }
                    },
                )
            }
        }
        VerticalSpace(Modifier.height(Dimens.spacingMedium))
        CheckBoxSection(
            checkBoxState,
            onCheckBoxChanged,
            onHyperLinkClick,
        )
        // isSubmitting from formNavigator drives the button's loading state while a submission is
        // in progress.
        SubmitButton(
            formNavigator.isSubmitting,
            firstAnswerTextFieldState,
            secondAnswerTextFieldState,
            checkBoxState,
            focusManager,
            scrollToErrorMessage,
            onSubmitButtonClick,
        )
    }
}
