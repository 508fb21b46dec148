/*
 * Builds the question screens of a form. PagerScreen hosts a horizontal pager, and every page is a
 * QuestionScreen. QuestionList lays out one form step as a lazy column whose items come from
 * formStepItems. The answer callbacks and form actions are passed down unchanged, so answers flow
 * back to the caller and are not stored here. The smaller composables are building blocks: an
 * error message, an optional text with spacing, and a label that may show a round image in front
 * of it.
 */
package app.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.ui.dimens11.Dimens
import app.ui.image.ImageSizes
import app.ui.image.PlaceholderSize
import app.ui.image.RemoteImage
import app.ui.resources.stringResource
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalTertiaryTypography
import app.compose.screen.ThemeLocals.LocalTypography

/**
 * Every page gets the same formState and callbacks, so what a page shows is decided inside
 * QuestionScreen. formState.pageKey gives each page a key, so page state follows that key rather
 * than the page position.
 */
@Composable
fun PagerScreen(
    modifier: Modifier,
    scaffoldPadding: PaddingValues,
    focusManager: FocusManager,
    pagerState: PagerState,
    formState: FormState,
    formId: String,
    isLoading: Boolean,
    onUpdateIsToScrollToError: (Boolean) -> Unit,
    onNewPage: () -> Unit,
    shouldShowLoading: Boolean,
    onNext: () -> Unit,
    onFormAction: (FormAction) -> Unit,
    onAnswerSingleChoice: (String, ZSingleChoiceQuestion) -> Unit,
    onAnswerMultipleChoice: (String, ZMultipleChoiceQuestion) -> Unit,
    onAnswerSliderChoice: (String, ZSliderQuestion) -> Unit,
    onAnswerFreeText: (String, ZFreeTextQuestion) -> Unit,
    onAnswerSearch: (String, String, String, String) -> Unit,
    onAnswerSelector: (String, String, ZMultipleChoiceQuestion) -> Unit,
    onAnswerDateChange: (String, ZDateQuestion) -> Unit,
) =
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        // Pages are changed by the form flow only, never by swiping.
        userScrollEnabled = false,
        key = { page -> formState.pageKey(page) },
        pageContent = {
            QuestionScreen(
                formState = formState,
                isLoading = isLoading,
                onUpdateIsToScrollToError = onUpdateIsToScrollToError,
                onNewPage = onNewPage,
                shouldShowLoading = shouldShowLoading,
                formId = formId,
                scaffoldPadding = scaffoldPadding,
                focusManager = focusManager,
                onNext = onNext,
                onFormAction = onFormAction,
                onAnswerSingleChoice = onAnswerSingleChoice,
                onAnswerMultipleChoice = onAnswerMultipleChoice,
                onAnswerSliderChoice = onAnswerSliderChoice,
                onAnswerFreeText = onAnswerFreeText,
                onAnswerSearch = onAnswerSearch,
                onAnswerSelector = onAnswerSelector,
                onAnswerDateChange = onAnswerDateChange,
            )
        },
    )

/**
 * Reads the screen height, context and accent colour from the composition and passes them, with
 * the step and its answers, to formStepItems, which adds the step's items to the lazy list.
 */
@Composable
fun QuestionList(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    isLoading: Boolean,
    step: FormStep,
    formId: String,
    answers: List<OptionValue>,
    scaffoldPadding: PaddingValues,
    focusManager: FocusManager,
    onNext: () -> Unit,
    onFormAction: (FormAction) -> Unit,
    onAnswerSingleChoice: (String, ZSingleChoiceQuestion) -> Unit,
    onAnswerMultipleChoice: (String, ZMultipleChoiceQuestion) -> Unit,
    onAnswerSliderChoice: (String, ZSliderQuestion) -> Unit,
    onAnswerFreeText: (String, ZFreeTextQuestion) -> Unit,
    onAnswerSearch: (String, String, String, String) -> Unit,
    onAnswerSelector: (String, String, ZMultipleChoiceQuestion) -> Unit,
    onAnswerDateChange: (String, ZDateQuestion) -> Unit,
) {
    // Screen height in dp, converted to a float and passed to formStepItems without further
    // change.
    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
    val context = LocalContext.current
    // Converted to an ARGB int, so formStepItems receives a plain colour value instead of a
    // Compose Color.
    val accentColor = LocalColors.current.accent.toArgb()
    Column(modifier = modifier) {
        // Weight 1f lets the list take the column's free height. The scaffold padding is content
        // padding, so it is applied inside the scrolling content rather than around the list.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
            contentPadding = scaffoldPadding,
        ) {
            formStepItems(
                step = step,
                answers = answers,
                formId = formId,
                context = context,
                accentColor = accentColor,
                screenHeight = screenHeight,
                focusManager = focusManager,
                onFormAction = onFormAction,
                onAnswerSingleChoice = onAnswerSingleChoice,
                onAnswerMultipleChoice = onAnswerMultipleChoice,
                onAnswerSliderChoice = onAnswerSliderChoice,
                onAnswerFreeText = onAnswerFreeText,
                onAnswerSearch = onAnswerSearch,
                onAnswerSelector = onAnswerSelector,
                onAnswerDateChange = onAnswerDateChange,
                onNext = onNext,
                isLoading = isLoading,
            )
        }
    }
}

/**
 * Shows the resolved label in the background colour and style bodyMedium, followed by a
 * Dimens.sizeSixteen gap.
 */
@Composable
fun LazyListScope.ErrorMessage(label: String) {
    Text(
        text = label.stringResource(),
        color = LocalColors.current.background,
        style = LocalTypography.current.bodyMedium,
    )
    Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
}

@Composable
fun OptionalText(optionalText: String) {
    // The top gap is added even for empty text, so the space above stays the same in both cases.
    Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
    // Empty text skips both the text and the larger Dimens.sizeThirtyTwo gap after it.
    if (optionalText.isNotEmpty()) {
        Text(
            text = optionalText.stringResource(),
            color = LocalColors.current.background,
            style = LocalTypography.current.bodyMedium,
        )
        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
    }
}

@Composable
fun LabelWithValue(label: String, value: String?) {
    // The row puts Dimens.sizeSixteen between the image and the label when both are shown.
    Row(horizontalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen)) {
        // This is the style for a plain label. It is replaced below when an image is present.
        var labelTypography = LocalTertiaryTypography.current.titleSmall

        // The value is an image address shown in front of the label.
        if (value != null) {
            // With an image, the label switches to the secondary bodyLarge style.
            labelTypography = LocalSecondaryTypography.current.bodyLarge
            // A small circular image with the small placeholder size, placed before the text in
            // the row.
            RemoteImage(
                modifier = Modifier.size(ImageSizes.small),
                url = value,
                placeholder = PlaceholderSize.Small,
                shape = CircleShape,
            )
        }
        // With a null value, the row holds only this text.
        Text(
            text = label.stringResource(),
            color = LocalColors.current.background,
            style = labelTypography,
        )
    }
}
