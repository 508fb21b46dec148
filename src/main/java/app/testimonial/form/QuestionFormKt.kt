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
import app.resources.academyChina.R
import app.textfield.DecoratedTextField
import app.textfield.TextFieldValidationState
import app.ui.button.OutlinedTextButton
import app.ui.composables.CheckBoxResult
import app.ui.composables.CustomCheckBox
import app.ui.composables.CustomClickableTextState
import app.ui.dimens11.Dimens
import app.ui.formtextfield.FormTextFieldDefaults
import app.ui.modifier.adjustForIme
import app.ui.modifier.clearFocusOnTap
import app.ui.spacer.VerticalSpace
import kotlinx.coroutines.launch

@Composable
private fun CheckBoxSection(
    checkBoxState: CustomClickableTextState,
    onCheckBoxChanged: (Boolean) -> Unit,
    onHyperLinkClick: (String) -> Unit,
) {
    // The link text is formatted into the description, so the hyperlink options and the
    // description string need to name the same text for the link to be found.
    CustomCheckBox(
        checkBoxTopPadding = Dimens.checkBoxPadding,
        description = stringResource(
            R.string.testimonial_form_tnc_check_box_description,
            stringResource(R.string.testimonial_form_tnc_check_box_description_link),
        ),
        verticalArrangement = Arrangement.Center,
        visibleCheckBox = checkBoxState.visibleState.value,
        hyperLinks = checkBoxState.options.value,
        descriptionStyle = ThemeLocals.LocalRegularTypography.current.bodyMedium,
        checked = checkBoxState.checkedState.value,
        errorType = checkBoxState.errorTypeState.value,
        onChecked = { onCheckBoxChanged(it) },
        headerAlignment = Alignment.CenterVertically,
        hyperLinkClick = onHyperLinkClick,
    )
}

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
        // ImeAction.Done together with onDone clearing focus makes the keyboard action end editing
        // instead of moving to another field.
        DecoratedTextField(
            modifier = modifier.fillMaxWidth(),
            value = value,
            placeholder = placeholder,
            supportingText = errorMessage,
            onFocusChange = onFocusChange,
            textColors = FormTextFieldDefaults.defaultColors(
                labelColor = ThemeLocals.LocalColors.current.textSecondary,
            ),
            textTypography = FormTextFieldDefaults.defaultTypography().copy(
                supportingTextTypography = ThemeLocals.LocalMediumTypography.current.bodyMedium,
            ),
            isError = isError,
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() },
            ),
            onValueChange = onValueChange,
            weight = weight,
        )
    }
}

/**
 * Uses the non-short-circuiting `and`, so all three validate() calls always run and every invalid
 * input shows its error at once, not just the first one. Clearing focus first ends any active edit
 * before the check.
 */
@Composable
private fun SubmitButton(
    isLoading: Boolean,
    firstAnswerTextFieldState: TextFieldValidationState,
    secondAnswerTextFieldState: TextFieldValidationState,
    checkBoxState: CustomClickableTextState,
    focusManager: FocusManager,
    scrollToErrorMessage: (Boolean) -> Unit,
    onSubmitButtonClick: (CheckBoxResult) -> Unit,
) {
    OutlinedTextButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.spacingMedium),
        text = stringResource(R.string.testimonial_form_submit_button),
        isLoading = isLoading,
        onClick = {
            focusManager.clearFocus()
            val isFormValid = firstAnswerTextFieldState.validate() and
                secondAnswerTextFieldState.validate() and
                checkBoxState.validate()
            if (isFormValid) {
                // The checkbox result is passed on only after all fields and the checkbox have
                // passed validation.
                onSubmitButtonClick(checkBoxState.result)
            } else {
                // Only reached when at least one check failed; onSubmitButtonClick is never called
                // for an invalid form.
                scrollToErrorMessage(true)
            }
        },
    )
}

/**
 * Lays out the two answer fields in a scrolling list, with the consent checkbox and submit button
 * below it. focusedFieldIndex is set to 0 or 1, matching the list position of the field that last
 * gained focus.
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
    onSubmitButtonClick: (CheckBoxResult) -> Unit,
    scrollToErrorMessage: (Boolean) -> Unit,
) {
    val scrollState = rememberScrollState()

    val scope = rememberCoroutineScope()

    // Keeps the scroll position at the end whenever the scrollable range changes.
    LaunchedEffect(scrollState.maxValue) {
        scrollState.animateScrollTo(scrollState.maxValue)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .clearFocusOnTap(focusManager)
            .adjustForIme()
            .padding(horizontal = Dimens.spacingMedium),
    ) {
        // weight(1f) gives the list whatever height is left, so the checkbox and button stay below
        // it and only the answers scroll.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = lazyListState,
        ) {
            item {
                AnswerTextField(
                    modifier = Modifier,
                    title = firstAnswerTextFieldState.title,
                    value = firstAnswerTextFieldState.text,
                    placeholder = firstAnswerTextFieldState.placeholder,
                    isError = firstAnswerTextFieldState.isError,
                    errorMessage = firstAnswerTextFieldState.errorMessage,
                    focusManager = focusManager,
                    weight = 1f,
                    onValueChange = onFirstAnswerTextChanged,
                    onFocusChange = { isFocused ->
                        onFirstAnswerTextFieldFocusChange(isFocused)
                        if (isFocused) {
                            focusedFieldIndex.value = 0
                            // The index passed here must match this item's position in the
                            // LazyColumn; reordering or inserting items means updating both this
                            // value and focusedFieldIndex. The scroll runs in the remembered scope
                            // because onFocusChange is not a suspend callback, and it only runs on
                            // gaining focus.
                            scope.launch { lazyListState.animateScrollToItem(0) }
                        }
                    },
                )
            }
            item {
                AnswerTextField(
                    modifier = Modifier,
                    title = secondAnswerTextFieldState.title,
                    value = secondAnswerTextFieldState.text,
                    placeholder = secondAnswerTextFieldState.placeholder,
                    isError = secondAnswerTextFieldState.isError,
                    errorMessage = secondAnswerTextFieldState.errorMessage,
                    focusManager = focusManager,
                    weight = 1f,
                    onValueChange = onSecondAnswerTextChanged,
                    onFocusChange = { isFocused ->
                        onSecondAnswerTextFieldFocusChange(isFocused)
                        if (isFocused) {
                            focusedFieldIndex.value = 1
                            // Same rule as the first field: 1 is this item's position in the list,
                            // so focusedFieldIndex and the scroll target stay in step.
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
        SubmitButton(
            formNavigator.isLoading,
            firstAnswerTextFieldState,
            secondAnswerTextFieldState,
            checkBoxState,
            focusManager,
            scrollToErrorMessage,
            onSubmitButtonClick,
        )
    }
}
