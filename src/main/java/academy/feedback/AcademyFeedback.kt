/*
 * Shows a modal feedback sheet that holds a lazy list (title, subtitle, free-text field, hint)
 * followed by a share button. The caller owns AcademyFeedbackData and AcademyFeedbackValidation,
 * and every edit goes back to it through the update callbacks; the sheet only reads the values it
 * is given. When the free text is marked invalid, the list scrolls to the text field item, and
 * typing in the field marks it valid again. Focus follows the keyboard: focusing the field brings
 * it into view, and pressing Done or hiding the keyboard clears focus.
 */
package academy.feedback

import com.talratix.guarda.R
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import academy.ui.SheetDimens
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalHeadingTypography
import app.feedback.AcademyFeedbackData
import app.feedback.AcademyFeedbackValidation
import app.textfield.LabeledTextField
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import app.ui.formtextfield.FormTextFieldDefaults
import app.ui.sheet.ModalSheetContent
import kotlinx.coroutines.launch

/**
 * Dismissing the sheet calls onLaterButtonClick, so it has the same effect as the later action.
 * The list state and coroutine scope created here are shared between the list and the share
 * button.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AcademyFeedbackBottomSheet(
    visible: Boolean,
    academyFeedbackData: AcademyFeedbackData,
    academyFeedbackValidation: AcademyFeedbackValidation,
    onUpdateAcademyFeedbackData: (AcademyFeedbackData) -> Unit,
    onUpdateAcademyFeedbackValidation: (AcademyFeedbackValidation) -> Unit,
    onShareButtonClick: () -> Unit,
    onLaterButtonClick: () -> Unit
) {
    // Created here rather than inside AcademyFeedbackRating so that scrollToError, which runs
    // outside the list, can drive the same list.
    val scrollState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Index 2 is the text field item of the feedback list
    val scrollToError: suspend () -> Unit = remember(academyFeedbackValidation, scrollState) {
        {
            // The remember keys rebuild this lambda whenever the validation object changes, so
            // each call checks the validation passed to the latest composition.
            if (!academyFeedbackValidation.isFreeTextValid) {
                // Title and subtitle must stay the only two items before the text field, or this
                // index points at the wrong item.
                scrollState.animateScrollToItem(2, 0)
            }
        }
    }

    // Runs on first composition and again each time errorMessageResId changes, so a validation
    // result arriving from outside scrolls to the field without a button press.
    LaunchedEffect(academyFeedbackValidation.errorMessageResId) {
        scope.launch {
            scrollToError()
        }
    }

    ModalSheetContent(
        modifier = Modifier.imePadding(),
        visible = visible,
        onDismiss = onLaterButtonClick
    ) {
        val focusManager = LocalFocusManager.current
        val isImeVisible = rememberUpdatedState(WindowInsets.isImeVisible)

        // Drop the text field focus once the keyboard is hidden
        LaunchedEffect(isImeVisible.value) {
            if (!isImeVisible.value) {
                // With force set to false, focus is only cleared if the focused element agrees to
                // release it.
                focusManager.clearFocus(false)
            }
        }

        AcademyFeedbackRating(
            academyFeedbackData = academyFeedbackData,
            academyFeedbackValidation = academyFeedbackValidation,
            onUpdateAcademyFeedbackData = onUpdateAcademyFeedbackData,
            onUpdateAcademyFeedbackValidation = onUpdateAcademyFeedbackValidation,
            focusManager = focusManager,
            scrollState = scrollState
        )
        // The scroll check runs after onShareButtonClick returns and reads the validation from
        // this composition; if the free text already counts as invalid, the list moves to the
        // field.
        ShareButton(
            onClick = {
                onShareButtonClick()
                scope.launch { scrollToError() }
            }
        )
    }
}

/**
 * Fills the width and shows the shared share label. The sheet uses this button, and
 * addShareFeedbackButton adds it to other lists.
 */
@Composable
fun ShareButton(onClick: () -> Unit) {
    OutlinedTextButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.share),
        onClick = onClick
    )
}

@Composable
fun AcademyFeedbackRating(
    modifier: Modifier = Modifier,
    academyFeedbackData: AcademyFeedbackData,
    academyFeedbackValidation: AcademyFeedbackValidation,
    onUpdateAcademyFeedbackData: (AcademyFeedbackData) -> Unit,
    onUpdateAcademyFeedbackValidation: (AcademyFeedbackValidation) -> Unit,
    focusManager: FocusManager,
    scrollState: LazyListState,
) {
    // When errorMessageResId is true, the outer bottom padding shrinks and the list's inner bottom
    // padding grows; otherwise both use SheetDimens.bottomPadding.
    val (bottomPadding, contentBottomPadding) = if (academyFeedbackValidation.errorMessageResId) {
        Dimens.compactBottomPadding to SheetDimens.extendedBottomPadding
    } else {
        SheetDimens.bottomPadding to SheetDimens.bottomPadding
    }
    LazyColumn(
        modifier = modifier.padding(bottom = bottomPadding),
        state = scrollState,
        contentPadding = PaddingValues(
            start = Dimens.horizontalPadding,
            top = Dimens.listTopPadding,
            end = Dimens.horizontalPadding,
            bottom = contentBottomPadding
        )
    ) {
        item { FeedbackTitle() }
        item { FeedbackSubtitle() }
        item {
            // Each keystroke sends two updates: a data copy with the new text, and a validation
            // copy with isFreeTextValid set to true. Typing therefore clears the invalid state
            // that triggers the scroll.
            AcademyFeedbackTextField(
                focusManager = focusManager,
                value = academyFeedbackData.freeText,
                onChange = { text ->
                    onUpdateAcademyFeedbackData(academyFeedbackData.copy(freeText = text))
                    onUpdateAcademyFeedbackValidation(academyFeedbackValidation.copy(isFreeTextValid = true))
                }
            )
        }
        item { FeedbackHint() }
    }
}

/**
 * Centred, full-width heading, the first list item.
 */
@Composable
fun FeedbackTitle() {
    Text(
        text = stringResource(R.string.feedback_title),
        modifier = Modifier.fillMaxWidth(),
        color = LocalColors.current.textPrimary,
        textAlign = TextAlign.Center,
        style = LocalHeadingTypography.current.large,
    )
}

@Composable
fun AcademyFeedbackTextField(
    modifier: Modifier = Modifier,
    focusManager: FocusManager,
    value: String,
    enabled: Boolean = true,
    onChange: (String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Remembered so the same requester stays attached to the modifier across recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val feedbackTextFieldModifier = modifier
        .fillMaxWidth()
        .bringIntoViewRequester(bringIntoViewRequester)
        .onFocusEvent { focusState ->
            if (focusState.isFocused) {
                // bringIntoView suspends, so it is launched; it asks the enclosing LazyColumn to
                // scroll the field fully into view when it gains focus.
                scope.launch { bringIntoViewRequester.bringIntoView() }
            }
        }

    val colors = LocalColors.current
    val textFieldColors = FormTextFieldDefaults.colors(
        colors.textPrimary,
        colors.textSecondary,
        colors.border,
        Color.Transparent,
        colors.border,
        Color.Transparent
    )

    // Done clears focus through the caller's focusManager, the same manager the sheet uses when
    // the keyboard hides.
    LabeledTextField(
        modifier = feedbackTextFieldModifier,
        label = stringResource(R.string.feedback_text_field_label),
        value = value,
        onValueChange = onChange,
        colors = textFieldColors,
        enabled = enabled,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        minHeight = Dimens.textFieldMinHeight,
    )
}

@Composable
fun FeedbackSubtitle() {
    Text(
        text = stringResource(R.string.feedback_subtitle),
        modifier = Modifier.fillMaxWidth(),
        color = LocalColors.current.textSecondary,
        textAlign = TextAlign.Center,
        style = LocalBodyTypography.current.medium,
    )
}

/**
 * Unlike the title and subtitle, the hint is neither centred nor stretched to full width.
 */
@Composable
fun FeedbackHint() {
    Text(
        text = stringResource(R.string.feedback_hint),
        color = LocalColors.current.textSecondary,
        style = LocalBodyTypography.current.small,
    )
}

/**
 * Adds the share button as a single item in another LazyColumn. Its click only calls the given
 * callback, without the scroll-to-error step the sheet adds.
 */
fun LazyListScope.addShareFeedbackButton(onShareFeedbackButtonClick: () -> Unit) {
    item {
        ShareButton(onClick = onShareFeedbackButtonClick)
    }
}
