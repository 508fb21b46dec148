/*
 * Draws the assessment question at the view model's current index. ScrollingQuestionBody reads the
 * state and works out how much bottom space to reserve. It does this from remembered keyboard,
 * footer and question heights together with the scroll position. It then swaps the shown question
 * whenever the index changes. QuestionContent lays out the title and decides whether the content
 * scrolls, and QuestionInput picks the input widget from the question type. User actions flow back
 * up as callbacks into the view model.
 */
package app.assessment.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.chips.ChipOption
import app.chips.ChipSections
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.onboarding7.Question
import app.onboarding.ui.BreakHint
import app.onboarding.ui.Radio
import app.onboarding.ui.SearchField
import app.ui.dimens11.Dimens
import com.talratix.guarda.dawn.onboarding.logic.onboarding.QuestionType

@Composable
fun ScrollingQuestionBody(
    modifier: Modifier,
    viewModel: AssessmentViewModel,
    scrollState: ScrollState,
) {
    // Takes the current state value during composition; the question list and index used below
    // both come from this one read.
    val uiState = viewModel.state.value
    val keyboardController = LocalSoftwareKeyboardController.current
    // Focus is kept in remembered mutable state so that focus changes reported by the input
    // recompose this body and switch the padding rule.
    val isFreeTextFocused = remember { mutableStateOf(false) }
    // Heights are in pixels and all start at 0, which makes the reserved bottom space 0 until they
    // change.
    var keyboardHeight by remember { mutableIntStateOf(0) }
    var footerHeight by remember { mutableIntStateOf(0) }
    var questionHeight by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // While the free text field is focused the keyboard height is reserved; otherwise the
    // footer space shrinks by how far the content is scrolled past the question.
    val bottomPadding =
        if (isFreeTextFocused.value) {
            keyboardHeight
        } else {
            (footerHeight - (scrollState.value - questionHeight).coerceAtLeast(0)).coerceAtLeast(0)
        }
    // Example with footer 200, question 300: at scroll 100 the overshoot is coerced to 0 and the
    // padding is 200. At scroll 350 it is 200 - 50 = 150. At scroll 600 it is 200 - 300 = -100,
    // which is clamped to 0. The pixel result is then converted to Dp with the current density.
    val bottomPaddingDp = with(density) { bottomPadding.toDp() }

    // Keyed on the question index with zero-length fades, so questions swap instantly. Each slot
    // receives its own target index, so it draws its own question. An index with no question draws
    // nothing instead of throwing.
    AnimatedContent(
        targetState = uiState.currentQuestionIndex,
        modifier = modifier,
        transitionSpec = {
            fadeIn(tween(durationMillis = 0)) togetherWith
                fadeOut(tween(durationMillis = 0))
        },
    ) { questionIndex ->
        val currentQuestion =
            uiState.questions.getOrNull(questionIndex) ?: return@AnimatedContent
        // The outer modifier already sits on AnimatedContent, so the content gets a plain
        // Modifier. Next hides the soft keyboard before the view model advances.
        QuestionContent(
            modifier = Modifier,
            scrollState = scrollState,
            question = currentQuestion,
            footerHeight = bottomPaddingDp,
            onOptionClicked = { viewModel.onOptionSelected(it) },
            onFreeTextValueChanged = { viewModel.onFreeTextValueChanged(it) },
            onFreeTextFocused = { isFreeTextFocused.value = it },
            onNextClick = {
                keyboardController?.hide()
                viewModel.onNextPressed()
            },
        )
    }
}

@Composable
fun QuestionContent(
    modifier: Modifier,
    scrollState: ScrollState,
    question: Question,
    footerHeight: Dp,
    onOptionClicked: (String) -> Unit,
    onFreeTextValueChanged: (String) -> Unit,
    onFreeTextFocused: (Boolean) -> Unit,
    onNextClick: () -> Unit,
) {
    // TEXT questions do not scroll, so the shared scrollState only moves for other types. The
    // padding is chained after verticalScroll, so it lies inside the scrolled content. The bottom
    // padding is the base size plus the reserved footer space.
    val contentModifier =
        if (question.type != QuestionType.TEXT) {
            modifier.verticalScroll(scrollState)
        } else {
            modifier
        }.padding(
            start = Dimens.sizeFourThree,
            top = Dimens.sizeFourThree,
            end = Dimens.sizeFourThree,
            bottom = Dimens.sizeFourThree + footerHeight,
        )
    Column(
        modifier = contentModifier,
    ) {
        when (question.type) {
            // BREAK questions show only the hint, with no title and no input.
            QuestionType.BREAK -> BreakHint(question, null)
            else -> {
                // The title is capped at two lines and ends in an ellipsis when it is longer.
                Text(
                    text = question.title,
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style =
                    LocalAppTypography.current.titleLarge,
                )
                Spacer(modifier = Modifier.size(Dimens.sizeTwelve))
                // TEXT input is centred vertically in the remaining space, and every other type is
                // aligned to the top.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement =
                    if (question.type == QuestionType.TEXT) Arrangement.Center else Arrangement.Top,
                ) {
                    QuestionInput(
                        question = question,
                        onOptionClicked = onOptionClicked,
                        onFreeTextValueChanged = onFreeTextValueChanged,
                        onFreeTextFocused = onFreeTextFocused,
                        onNextClick = onNextClick,
                    )
                }
            }
        }
    }
}

@Composable
fun QuestionInput(
    question: Question,
    onOptionClicked: (String) -> Unit,
    onFreeTextValueChanged: (String) -> Unit,
    onFreeTextFocused: (Boolean) -> Unit,
    onNextClick: () -> Unit,
) {
    when (question.type) {
        QuestionType.SINGLE_CHOICE, QuestionType.MULTIPLE_CHOICE -> {
            // Single and multiple choice share one Radio widget, which also gets the free-text
            // callbacks.
            Radio(
                modifier = null,
                question = question,
                onOptionClicked = onOptionClicked,
                onFreeTextValueChanged = onFreeTextValueChanged,
                onFreeTextFocused = onFreeTextFocused,
            )
        }
        QuestionType.MULTIPLE_CHIPS -> {
            // Null options give an empty chip list and a null label shows as empty text. Selected
            // values come from exclusiveOptions, while each chip also carries its option's own
            // selected flag.
            ChipSections(
                modifier = Modifier.padding(top = Dimens.sizeFourThree),
                options = question.options?.map {
                    ChipOption(
                        value = it.key,
                        label = it.label.orEmpty(),
                        iconUrl = it.iconUrl,
                        selected = it.selected,
                    )
                } ?: emptyList(),
                selectedValues = question.exclusiveOptions ?: emptyList(),
                onChipToggled = { onOptionClicked(it) },
            )
        }
        QuestionType.TEXT -> {
            // A null text value shows as empty. The keyboard's Done action calls onNextClick, the
            // same path as Next.
            SearchField(
                modifier = null,
                value = question.textValue.orEmpty(),
                placeholder = question.placeholder,
                onValueChange = onFreeTextValueChanged,
                onDone = onNextClick,
            )
        }
        else -> Unit
    }
}
