/*
 * Lays out the onboarding form screen: a bottom bar with an optional message and next/skip
 * buttons, a single-page shell, and a wrapper that keeps a pager in step with the form state.
 * FormCrossfade takes the focus manager and a pager state sized by formState.pageCount. It passes
 * them, with the caller's answer callbacks, to OnboardingPage. OnboardingPage forwards them to
 * OnboardingPageContent inside a full-size BoxWithConstraints. BottomBar stands apart from that
 * chain: its visibility, enabled and loading flags arrive as lambdas that are read while it
 * composes.
 */
package app.form

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.form.dimens.OnboardingDimens
import app.clinical.form.FormAnswer
import app.clinical.form.FormItem
import app.form.state.FormState
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.ui.button.OutlinedTextButton
import app.ui.button.textButton
import app.ui.dimens11.Dimens
import app.ui.modifier.withTestTag
import app.ui.text.MessageText
import java.util.Date
import com.talratix.guarda.clinical.form.logic.QuestionType
import com.talratix.guarda.domain.form.SelectorWheelValues

//region Bottom Navigation Bar
@Composable
fun BottomBar(
    modifier: Modifier,
    @StringRes nextTextRes: Int,
    message: String?,
    maxHeight: Dp,
    isNextEnabled: () -> Boolean,
    showNext: () -> Boolean,
    showSkip: () -> Boolean,
    isLoading: () -> Boolean,
    onNext: () -> Unit,
    onSkip: () -> Unit,
) {
    // The caller's modifier alone sets the bar's size and position; both children fill whatever
    // that gives them.
    Box(modifier = modifier) {
        // Full-size layer behind the content that takes the pointer events
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // Loops forever inside the pointer scope and marks every change it receives as
                    // consumed. Touches on the bar's empty area then reach other handlers already
                    // consumed. The loop ends only when the layer leaves composition.
                    awaitPointerEventScope {
                        while (true) {
                            awaitPointerEvent().changes.forEach { it.consume() }
                        }
                    }
                }
        )
        // Message and buttons are spaced by spacingMedium and centred vertically as a group, so
        // with few children they sit in the middle of the bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.spacingMedium),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null or empty message takes no space at all, and the buttons below are then
            // centred on their own.
            if (!message.isNullOrEmpty()) {
                val showSkipButton = showSkip()
                val showNextButton = showNext()
                val buttonHeight = Dimens.buttonHeight
                val shape = LocalAppShapes.current.medium
                val textStyle = LocalAppTypography.current.bodyMedium
                // Leave room for the buttons shown below the message
                var buttonsHeight = buttonHeight + Dimens.spacingMedium
                // Each visible button takes buttonHeight plus one spacing. For example, with
                // maxHeight 200, buttonHeight 48 and spacing 16, one button leaves 200 - 64 = 136
                // for the message and two leave 200 - 128 = 72. The height is not clamped, so a
                // small maxHeight can give a negative value.
                val messageHeight = if (showNextButton && showSkipButton) {
                    buttonsHeight *= 2
                    maxHeight - buttonsHeight
                } else if (!showNextButton && !showSkipButton) {
                    // Without either button, the message gets all of maxHeight.
                    maxHeight
                } else {
                    // Exactly one of the two buttons is shown, so only one button slot is
                    // subtracted.
                    maxHeight - buttonsHeight
                }
                MessageText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(messageHeight),
                    contentPadding = PaddingValues(Dimens.spacingMedium),
                    text = message,
                )
            }
            // showNext, isLoading and isNextEnabled are read here during composition. A change in
            // the state they read recomposes the button.
            if (showNext()) {
                OutlinedTextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .withTestTag("onboarding_next_button"),
                    text = stringResource(nextTextRes),
                    isLoading = isLoading(),
                    enabled = isNextEnabled(),
                    onClick = onNext,
                )
            }
            // The Skip button uses a fixed string resource and has no loading or disabled state;
            // showSkip is read again here, separately from the read used for the message height.
            if (showSkip()) {
                textButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .withTestTag("onboarding_skip_button"),
                    text = stringResource(2131960600),
                    onClick = onSkip,
                )
            }
        }
    }
}
//endregion


//region Page Shell
/**
 * Renders a single onboarding page that fills the available size.
 *
 * This is a pure layout composable - it receives everything it needs via
 * parameters and has no direct access to view model state.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun OnboardingPage(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        start = Dimens.spacingMedium,
        top = OnboardingDimens.pageTopPadding,
        end = Dimens.spacingMedium,
        bottom = Dimens.spacingMedium,
    ),
    @StringRes nextTextRes: Int = 2131958259,
    isImeVisible: Boolean = false,
    focusManager: FocusManager,
    pagerState: PagerState,
    formState: FormState,
    errorMessage: String? = null,
    isToScrollToError: Boolean,
    onUpdateIsToScrollToError: (Boolean) -> Unit,
    onNewPage: () -> Unit = {},
    onNext: () -> Unit,
    onSkip: () -> Unit = {},
    onNewAnswer: (String) -> Unit = {},
    isSubmitting: Boolean = false,
    onBackClick: () -> Unit = {},
    onPreviousClick: () -> Unit = {},
    onAnswerSingleChoice: (questionId: String, optionKey: String) -> Unit,
    onAnswerMultipleChoice: (questionId: String, optionKey: String) -> Unit,
    onAnswerSliderChoice: (questionId: String, optionKey: String) -> Unit,
    onAnswerFreeText: (questionId: String, text: String) -> Unit,
    onFreeTextFocusChange: (questionId: String, text: String, isFocused: Boolean, type: QuestionType) -> Unit = { _, _, _, _ -> },
    onAnswerDate: ((FormItem.Selector, Int, Int, Int) -> Unit)? = null,
    onAnswerSelector: (questionId: String, optionKey: String, values: SelectorWheelValues) -> Unit,
    onAnswerDateChange: (questionId: String, date: Date) -> Unit,
) {
    // The constraints scope goes unused (hence the lint suppression); the box only supplies the
    // full-size bounds for the content.
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        OnboardingPageContent(
            formState = formState,
            contentPadding = contentPadding,
            focusManager = focusManager,
            pagerState = pagerState,
            errorMessage = errorMessage,
            isToScrollToError = isToScrollToError,
            onUpdateIsToScrollToError = onUpdateIsToScrollToError,
            onNewPage = onNewPage,
            isImeVisible = isImeVisible,
            onNext = onNext,
            onNewAnswer = onNewAnswer,
            onAnswerSingleChoice = onAnswerSingleChoice,
            onAnswerMultipleChoice = onAnswerMultipleChoice,
            onAnswerSliderChoice = onAnswerSliderChoice,
            onAnswerFreeText = onAnswerFreeText,
            onFreeTextFocusChange = onFreeTextFocusChange,
            isSubmitting = isSubmitting,
            onAnswerDate = onAnswerDate,
            onAnswerSelector = onAnswerSelector,
            onAnswerDateChange = onAnswerDateChange,
            nextTextRes = nextTextRes,
            onSkip = onSkip,
        )
    }
}

/**
 * Wires the form state to a pager and renders it through OnboardingPage. Scroll-to-error is fixed
 * to off and no date callback is passed.
 */
@Composable
fun FormCrossfade(
    modifier: Modifier = Modifier,
    isImeVisible: Boolean,
    formState: FormState,
    errorMessage: String?,
    onNewPage: (() -> Unit)?,
    onNewAnswer: (String) -> Unit = {},
    onAnswerSingleChoice: (questionId: String, optionKey: String) -> Unit,
    onAnswerMultipleChoice: (questionId: String, optionKey: String) -> Unit,
    onAnswerSliderChoice: (questionId: String, optionKey: String) -> Unit,
    onAnswerFreeText: (questionId: String, text: String) -> Unit,
    onAnswerSelector: (questionId: String, optionKey: String, values: SelectorWheelValues) -> Unit,
    onAnswerDateChange: (questionId: String, date: Date) -> Unit,
    onNext: () -> Unit,
    onSkip: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // The page count is given as a lambda, so the pager sees formState.pageCount afresh instead of
    // a value captured when the state is first remembered.
    val pagerState = rememberPagerState { formState.pageCount }
    // Keep the pager on the page the form state points at
    LaunchedEffect(formState.currentPage) {
        // The effect is keyed on currentPage, so each change to it cancels any running animation
        // and starts a new one toward pageSelectedIndex. Changes to pageSelectedIndex alone do not
        // restart it.
        pagerState.animateScrollToPage(formState.pageSelectedIndex)
    }
    // The target state is the constant false, so the crossfade content is composed once with that
    // value and the lambda ignores it.
    androidx.compose.animation.Crossfade(
        targetState = false,
        modifier = modifier,
    ) { _ ->
        OnboardingPage(
            isImeVisible = isImeVisible,
            focusManager = focusManager,
            pagerState = pagerState,
            formState = formState,
            errorMessage = errorMessage,
            isToScrollToError = false,
            onUpdateIsToScrollToError = {},
            onNewPage = { onNewPage?.invoke() },
            onNext = onNext,
            onSkip = onSkip,
            onNewAnswer = onNewAnswer,
            onAnswerSingleChoice = onAnswerSingleChoice,
            onAnswerMultipleChoice = onAnswerMultipleChoice,
            onAnswerSliderChoice = onAnswerSliderChoice,
            onAnswerFreeText = onAnswerFreeText,
            onAnswerDate = null,
            onAnswerSelector = onAnswerSelector,
            onAnswerDateChange = onAnswerDateChange,
        )
    }
}
//endregion
