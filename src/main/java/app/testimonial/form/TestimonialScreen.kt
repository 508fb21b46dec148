package app.testimonial.form

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import app.focus.shouldFocusError
import app.textfield.rememberFieldState
import app.ui.composables.rememberCheckBoxState

/**
 * Testimonial Screen
 */
@Composable
fun TestimonialScreen(
    viewModel: TestimonialViewModel,
    focusManager: FocusManager,
    lazyListState: LazyListState
) {
    val state = viewModel.taskState.value
    val isFocusError = shouldFocusError()

    val firstAnswerTextField = rememberFieldState(
        initialValue = state.firstAnswerText
    )
    val secondAnswerTextField = rememberFieldState(
        initialValue = state.secondAnswerText
    )
    val checkboxState = rememberCheckBoxState(
        key = state.consentCheckBox.checkBoxKey,
        isMandatory = state.consentCheckBox.isMandatory,
        isChecked = state.consentCheckBox.isChecked,
        isVisible = state.consentCheckBox.isVisible,
        checkBoxText = state.consentCheckBox.checkBoxText,
        hyperLinks = state.consentCheckBox.hyperlinks
    )

    val focusAnswerTextField = remember { mutableStateOf(false) }
    val focusCheckBox = remember { mutableStateOf(false) }
    val scrollToFirstMandatoryField = remember { mutableStateOf(false) }

    // Scrolls to the first text field with an error, or else to the consent checkbox at the end
    suspend fun scrollToFirstInvalidField() {
        val textFields = listOf(
            firstAnswerTextField,
            secondAnswerTextField
        )
        // Text field errors take precedence; the checkbox is only scrolled to when neither answer
        // field has an error.
        val invalidField = textFields.any { textField -> textField.hasError() }
        when {
            invalidField -> {
                val index =
                    textFields.indexOfFirst { textField -> textField.hasError() }
                // Lazy-list items are offset by one from their position in textFields, so the
                // first answer field is item 1 and the second is item 2.
                lazyListState.animateScrollToItem(
                    index = index + 1,
                    scrollOffset = 0
                )
            }
            // The consent checkbox is the last list item, so scrolling targets totalItemsCount -
            // 1.
            checkboxState.hasError() -> lazyListState.animateScrollToItem(
                index = lazyListState.layoutInfo.totalItemsCount - 1,
                scrollOffset = 0
            )
        }
    }

    LaunchedEffect(key1 = scrollToFirstMandatoryField.value) {
        if (scrollToFirstMandatoryField.value) {
            scrollToFirstInvalidField()
            // Resetting the flag lets the next true value change the effect key and run the scroll
            // again; without it, repeated requests would do nothing.
            scrollToFirstMandatoryField.value = false
        }
    }

    LaunchedEffect(key1 = isFocusError.value) {
        if (isFocusError.value) {
            // The scroll only happens while the checkbox holds focus; a focused text field does
            // not scroll here.
            if (focusCheckBox.value) {
                lazyListState.animateScrollToItem(
                    index = lazyListState.layoutInfo.totalItemsCount - 1,
                    scrollOffset = 0
                )
            }
        } else {
            // When the focus error flag turns false, current focus is cleared without forcing it.
            focusManager.clearFocus(force = false)
        }
    }

    questionFormContent(
        focusManager = focusManager,
        state = state,
        listState = lazyListState,
        isTextFieldFocusInvalid = isFocusError,
        consentCheckBox = checkboxState,
        firstAnswerTextField = firstAnswerTextField,
        secondAnswerTextField = secondAnswerTextField,
        onConsentCheckedChange = { isChecked ->
            focusManager.clearFocus()
            checkboxState.onCheckedChange(isChecked)
        },
        onFirstAnswerTextChanged = viewModel::onFirstAnswerTextChanged,
        onSecondAnswerTextChanged = viewModel::onSecondAnswerTextChanged,
        onTextFieldFocusChanged = { focusAnswerTextField.value = it },
        onCheckBoxFocusChanged = { focusCheckBox.value = it },
        onBackClick = {
            focusManager.clearFocus()
            viewModel.onBackClick()
        },
        onSubmitButtonClick = viewModel::onSubmitButtonClick,
        onScrollToFirstMandatoryField = { scrollToFirstMandatoryField.value = it }
    )
}
