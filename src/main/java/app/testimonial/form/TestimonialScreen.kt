/*
 * Builds the testimonial question form from the view model's state and hands it, with its
 * callbacks, to QuestionFormContent. Two answer fields and a consent checkbox each get a
 * remembered validation state seeded from that state. QuestionFormContent requests a scroll to the
 * first problem through scrollToErrorMessage, which sets a flag that a LaunchedEffect acts on. A
 * second effect reacts to shouldFocusError: it scrolls to the checkbox when focusCheckBox is set,
 * and clears focus when the error goes away.
 */
package app.testimonial.form

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import app.focus.shouldFocusError
import app.textfield.rememberTextFieldValidationState
import app.ui.composables.rememberCheckBoxState

/**
 * Testimonial Screen
 */
@Composable
internal fun TestimonialScreen(
    viewModel: TestimonialViewModel,
    focusManager: FocusManager,
    lazyListState: LazyListState
) {
    val state = viewModel.state.value
    val isFocusError = shouldFocusError()

    val firstAnswerTextField = rememberTextFieldValidationState(
        text = state.firstAnswerText, validationPattern = ""
    )
    val secondAnswerTextField = rememberTextFieldValidationState(
        text = state.secondAnswerText, validationPattern = ""
    )
    val checkboxState = rememberCheckBoxState(
        key = state.consentCheckBox.checkBoxKey,
        touched = state.consentCheckBox.isMandatory,
        checked = state.consentCheckBox.isChecked,
        visible = state.consentCheckBox.isVisible,
        text = state.consentCheckBox.checkBoxText,
        options = state.consentCheckBox.hyperlinks.orEmpty()
    )

    val focusAnswerTextField = remember { mutableStateOf(false) }
    val focusCheckBox = remember { mutableStateOf(false) }
    // Set only through scrollToErrorMessage, and consumed by the effect keyed on it below.
    val scrollToFirstMandatoryField = remember { mutableStateOf(false) }

    // Scrolls to the first text field with an error, or else to the consent checkbox at the end
    suspend fun scrollToFirstInvalidField() {
        val textFields = listOf(
            firstAnswerTextField,
            secondAnswerTextField
        )
        // Uses isFocused() as the test for a field needing attention, in list order.
        val invalidField = textFields.any { textField -> textField.isFocused() }
        when {
            invalidField -> {
                // The text field at position i sits at list item i + 1. For example, if only the
                // second field matches, index is 1 and the list scrolls to item 2.
                val index =
                    textFields.indexOfFirst { textField -> textField.isFocused() }
                lazyListState.animateScrollToItem(
                    index = index + 1,
                    scrollOffset = 0
                )
            }
            // Reached only when no text field matches; the checkbox is taken to be the last list
            // item.
            checkboxState.isFocused() -> lazyListState.animateScrollToItem(
                index = lazyListState.layoutInfo.totalItemsCount - 1,
                scrollOffset = 0
            )
        }
    }

    // Keyed on the flag, so the effect restarts each time it flips; the restart caused by
    // resetting it to false does nothing.
    LaunchedEffect(key1 = scrollToFirstMandatoryField.value) {
        if (scrollToFirstMandatoryField.value) {
            scrollToFirstInvalidField()
            // Resetting the flag lets a later true request change the key again and scroll once
            // more.
            scrollToFirstMandatoryField.value = false
        }
    }

    LaunchedEffect(key1 = isFocusError.value) {
        if (isFocusError.value) {
            if (focusCheckBox.value) {
                lazyListState.animateScrollToItem(
                    index = lazyListState.layoutInfo.totalItemsCount - 1,
                    scrollOffset = 0
                )
            }
        } else {
            // force = false asks the focus manager to clear focus without forcing it.
            focusManager.clearFocus(force = false)
        }
    }

    // When the checkbox changes, focus is cleared, then the new value is stored and validated at
    // once, so its error state updates before submit.
    QuestionFormContent(
        focusManager = focusManager,
        formNavigator = state,
        lazyListState = lazyListState,
        focusedFieldIndex = remember { mutableStateOf(0) },
        checkBoxState = checkboxState,
        firstAnswerTextFieldState = firstAnswerTextField,
        secondAnswerTextFieldState = secondAnswerTextField,
        onCheckBoxChanged = { isChecked ->
            focusManager.clearFocus()
            checkboxState.setChecked(isChecked)
            checkboxState.validate()
        },
        onFirstAnswerTextChanged = viewModel::onFirstAnswerTextChanged,
        onSecondAnswerTextChanged = viewModel::onSecondAnswerTextChanged,
        onFirstAnswerTextFieldFocusChange = { focusAnswerTextField.value = it },
        onSecondAnswerTextFieldFocusChange = { focusAnswerTextField.value = it },
        onHyperLinkClick = {
            focusManager.clearFocus()
            viewModel.onBackClick()
        },
        onSubmitButtonClick = viewModel::submitTestimonialForm,
        scrollToErrorMessage = { scrollToFirstMandatoryField.value = it }
    )
}
