/*
 * Draws the selected page of a FormState as a scrolling column of questions above a fixed bottom
 * bar. Each tap or keystroke becomes a callback carrying the question id. OnboardingPageContent
 * reads the page and keeps only its visible questions. It hands each one to QuestionContent, which
 * picks the widget from the question's FormItem type and marks the stored answer. OptionRow makes
 * a whole option row tappable. Nothing here changes the form state: picks and typed text show up
 * only after the callbacks write them back into formState and the page recomposes.
 */
package app.form

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import app.clinical.form.FormAnswer
import app.clinical.form.FormItem
import app.clinical.form.OptionValue
import app.clinical.form.Question
import app.compose.screen.ThemeLocals
import app.form.dimens.OnboardingDimens
import app.form.state.FormState
import app.ui.dimens11.Dimens
import com.talratix.guarda.R
import com.talratix.guarda.clinical.form.logic.QuestionType
import com.talratix.guarda.domain.form.SelectorWheelValues
import java.util.Date

/**
 * The content of one form page (OnboardingPage's shell lays it out full size): the page's title and
 * subtitle, each visible question with its copy, its options (one or several to pick) or its text field,
 * and the question's error once the page is checked, then the bar with the page's buttons. Answers go to
 * the callbacks by question id; a required question left empty shows [errorMessage] (or the default).
 */
@Composable
fun OnboardingPageContent(
    formState: FormState,
    contentPadding: PaddingValues,
    focusManager: FocusManager,
    pagerState: PagerState,
    errorMessage: String?,
    isToScrollToError: Boolean,
    onUpdateIsToScrollToError: (Boolean) -> Unit,
    onNewPage: () -> Unit,
    isImeVisible: Boolean,
    onNext: () -> Unit,
    onNewAnswer: (String) -> Unit,
    isSubmitting: Boolean,
    onAnswerSingleChoice: (String, String) -> Unit,
    onAnswerMultipleChoice: (String, String) -> Unit,
    onAnswerSliderChoice: (String, String) -> Unit,
    onAnswerFreeText: (String, String) -> Unit,
    onFreeTextFocusChange: (String, String, Boolean, QuestionType) -> Unit,
    onAnswerDate: ((FormItem.Selector, Int, Int, Int) -> Unit)?,
    onAnswerSelector: (String, String, SelectorWheelValues) -> Unit,
    onAnswerDateChange: (String, Date) -> Unit,
    @StringRes nextTextRes: Int,
    onSkip: () -> Unit,
) {
    // currentPage may be null; then the title, subtitle and questions are all skipped and only the
    // bottom bar is drawn.
    val page = formState.currentPage
    // The page shows its errors where they are; the request to scroll to them is then spent.
    LaunchedEffect(isToScrollToError) {
        // The effect restarts whenever the key changes. Resetting to false restarts it once more,
        // with false, and that run does nothing, so the request cannot loop.
        if (isToScrollToError) onUpdateIsToScrollToError(false)
    }
    // Keyed on the page index, so onNewPage runs on first composition and again each time the
    // selected index changes, not on every recomposition.
    LaunchedEffect(formState.pageSelectedIndex) { onNewPage() }
    val colors = ThemeLocals.LocalColors.current
    val typography = ThemeLocals.LocalTypography.current
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the scrolling part all the height the bottom bar leaves, so the bar
        // stays pinned at the bottom. Padding placed after verticalScroll pads the content inside
        // the scroll.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(contentPadding),
        ) {
            // A blank title (empty or whitespace only) counts as absent, so no empty Text takes up
            // room; the subtitle below is treated the same way.
            page?.title?.takeIf { it.isNotBlank() }?.let {
                Text(text = it, color = colors.textPrimary, style = typography.titleMedium)
            }
            page?.subtitle?.takeIf { it.isNotBlank() }?.let {
                Text(text = it, color = colors.textSecondary, style = typography.bodyMedium)
            }
            // Hidden questions are dropped before layout. Every visible question, the first
            // included, gets a spacer above it.
            page?.questions.orEmpty().filter { it.isVisible }.forEach { question ->
                Spacer(Modifier.height(Dimens.spacingMedium))
                QuestionContent(question, errorMessage, onAnswerSingleChoice, onAnswerMultipleChoice,
                    onAnswerSliderChoice, onAnswerFreeText, onFreeTextFocusChange)
            }
        }
        // The bar gets lambdas rather than values. While submitting, Next is disabled and shown
        // loading, Skip is always asked to stay hidden, and no message is passed.
        BottomBar(
            modifier = Modifier.fillMaxWidth().height(OnboardingDimens.bottomBarHeight),
            nextTextRes = nextTextRes,
            message = null,
            maxHeight = OnboardingDimens.bottomBarHeight,
            isNextEnabled = { !isSubmitting },
            showNext = { formState.isNextButtonVisible },
            showSkip = { false },
            isLoading = { isSubmitting },
            onNext = onNext,
            onSkip = onSkip,
        )
    }
}

/**
 * A non-null title wins even when blank; the description is shown only when the title is null.
 */
@Composable
private fun ColumnScope.QuestionContent(
    question: Question,
    errorMessage: String?,
    onAnswerSingleChoice: (String, String) -> Unit,
    onAnswerMultipleChoice: (String, String) -> Unit,
    onAnswerSliderChoice: (String, String) -> Unit,
    onAnswerFreeText: (String, String) -> Unit,
    onFreeTextFocusChange: (String, String, Boolean, QuestionType) -> Unit,
) {
    val colors = ThemeLocals.LocalColors.current
    val typography = ThemeLocals.LocalTypography.current
    (question.title ?: question.description)?.let {
        Text(text = it, color = colors.textPrimary, style = typography.bodyLarge)
    }
    val answer = question.answer
    // Answers are read with as?, so a null answer, or one of another kind than the item, leaves
    // nothing picked or an empty text.
    when (val item = question.option) {
        is FormItem.SingleChoice -> item.options.forEach { option ->
            val picked = (answer as? FormAnswer.SingleChoiceAnswer)?.choice == option.key
            // onClick is null on the radio button so the tap goes to the row's clickable instead.
            // Tapping option "b" sends (question.id, "b").
            OptionRow(option, { RadioButton(selected = picked, onClick = null) }) { onAnswerSingleChoice(question.id, option.key) }
        }
        is FormItem.Slider -> item.options.forEach { option ->
            val picked = (answer as? FormAnswer.SingleChoiceAnswer)?.choice == option.key
            // Slider items are shown as a radio list and read a SingleChoiceAnswer, but report
            // through onAnswerSliderChoice.
            OptionRow(option, { RadioButton(selected = picked, onClick = null) }) { onAnswerSliderChoice(question.id, option.key) }
        }
        is FormItem.MultipleChoice -> item.options.forEach { option ->
            val picked = (answer as? FormAnswer.MultipleChoiceAnswer)?.choices.orEmpty().contains(option.key)
            // An option is checked when its key is in the answer's choices. Each tap sends only
            // that one key, and whether it adds or removes the choice is up to the callback.
            OptionRow(option, { Checkbox(checked = picked, onCheckedChange = null) }) { onAnswerMultipleChoice(question.id, option.key) }
        }
        is FormItem.FreeText, is FormItem.SmallFreeText -> {
            val text = (answer as? FormAnswer.FreeTextAnswer)?.text.orEmpty()
            // FreeText always uses TEXT_AREA; only SmallFreeText carries its own type.
            val type = (item as? FormItem.SmallFreeText)?.type ?: QuestionType.TEXT_AREA
            // The field is controlled: its value is the stored answer, so a typed character
            // appears only once onAnswerFreeText has updated the state. The focus callback sends
            // the text from this composition.
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth().onFocusChanged { onFreeTextFocusChange(question.id, text, it.isFocused, type) },
                value = text,
                onValueChange = { onAnswerFreeText(question.id, it) },
            )
        }
        else -> Unit
    }
    // The same errorMessage overrides the default text for every question in error on the page.
    if (question.hasError) {
        Text(
            text = errorMessage ?: stringResource(R.string.renravo_required_answer),
            color = colors.error,
            style = typography.bodySmall,
        )
    }
}

@Composable
private fun OptionRow(option: OptionValue, mark: @Composable () -> Unit, onClick: () -> Unit) {
    // clickable comes before padding, so the tap area includes the vertical padding around the
    // mark and text.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = Dimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        mark()
        Text(text = option.description, color = ThemeLocals.LocalColors.current.textPrimary,
            style = ThemeLocals.LocalTypography.current.bodyMedium)
    }
}
