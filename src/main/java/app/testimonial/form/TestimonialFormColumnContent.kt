/*
 * Builds the lazy-list content of a two-question form and the focus handlers its fields use. The
 * returned lambda adds a top spacer, one FormView per question and a bottom spacer whose height
 * follows isInfoVisibleState. Each FormView gets its question's validation state, its current
 * error and its callbacks. The two handler factories turn raw focus changes into onFocusGained and
 * onFocusLost calls on a TextFieldValidationState, ignoring blur until the field has been focused
 * once.
 */
package app.testimonial.form

import com.talratix.guarda.R
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.textfield.TextFieldValidationState
import app.ui.extensions.itemSpacer
import app.ui.form.FormNavigator
import app.ui.dimens11.Dimens
import kotlinx.coroutines.CoroutineScope

/** Defines the Compose content for each item inside the form's Lazy Column. */
internal fun CardFormColumnContent(
    firstAnswerErrorState: TextFieldValidationState,
    secondAnswerErrorState: TextFieldValidationState,
    isInfoVisibleState: MutableState<Boolean>,
    onFirstAnswerChange: (String) -> Unit,
    onSecondAnswerChange: (String) -> Unit,
    onNextButtonClick: () -> Unit,
    onSubmitButtonClick: () -> Unit,
    coroutineScope: CoroutineScope,
    formNavigator: FormNavigator,
    listState: LazyListState
): LazyListScope.() -> Unit {
    // Nothing is read or added until the lazy list runs this lambda, so the error values and the
    // info flag are taken at that moment.
    return {
        itemSpacer(space = Dimens.sizeSixteen)
        val firstAnswerError = firstAnswerErrorState.errorState.value
        val scrollToFirstAnswer = FirstAnswerScroll(0, coroutineScope, listState)
        // This first field's next action runs onNextButtonClick, while the second field's runs
        // onSubmitButtonClick.
        item {
            FormView(
                scrollToField = scrollToFirstAnswer,
                textFieldValidationState = firstAnswerErrorState,
                fieldErrorMessageType = firstAnswerError,
                formNavigator = formNavigator,
                title = R.string.testimonial_q1_question,
                onTextChange = onFirstAnswerChange,
                onNextButtonClick = onNextButtonClick
            )
        }
        val secondAnswerError = secondAnswerErrorState.errorState.value
        val scrollToSecondAnswer = SecondAnswerScroll(0, coroutineScope, listState)
        item {
            FormView(
                scrollToField = scrollToSecondAnswer,
                textFieldValidationState = secondAnswerErrorState,
                fieldErrorMessageType = secondAnswerError,
                formNavigator = formNavigator,
                title = R.string.testimonial_q2_question,
                onTextChange = onSecondAnswerChange,
                onNextButtonClick = onSubmitButtonClick
            )
        }
        val infoTextHeight =
            if (isInfoVisibleState.value) Dimens.infoTextSpacing else Dimens.spacingNone
        itemSpacer(space = infoTextHeight)
    }
}

/** Notifies the validation state on focus changes and forwards every change. */
internal fun answerFocusChangeHandler(
    validationState: TextFieldValidationState,
    hasBeenFocused: MutableState<Boolean>,
    onFocusChange: (Boolean) -> Unit
): (Boolean) -> Unit = { isFocused ->
    if (isFocused) {
        // The flag is set here, so the first blur reported to validation is the first one after a
        // focus.
        validationState.onFocusGained()
        hasBeenFocused.value = true
    } else if (hasBeenFocused.value) {
        // Passes true, where fieldFocusChangeHandler passes false. onFocusChange below still runs
        // for every change, including a blur skipped here.
        validationState.onFocusLost(true)
    }
    onFocusChange(isFocused)
}

/** Notifies the validation state on focus changes and stores the focus; ignores blur before the first focus. */
internal fun fieldFocusChangeHandler(
    validationState: TextFieldValidationState,
    hasBeenFocused: State<Boolean>,
    isFocusedState: MutableState<Boolean>
): (Boolean) -> Unit = handler@{ isFocused ->
    if (isFocused) {
        validationState.onFocusGained()
    } else {
        // This handler never sets hasBeenFocused, so the caller must. Until then a blur returns
        // early, so a blur while hasBeenFocused is false reaches neither onFocusLost nor
        // isFocusedState.
        if (!hasBeenFocused.value) return@handler
        validationState.onFocusLost(false)
    }
    isFocusedState.value = isFocused
}
