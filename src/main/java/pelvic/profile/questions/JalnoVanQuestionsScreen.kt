/*
 * Renders the questions step of the profile flow from a JalnoVanQuestionsUiState read off the view
 * model: a progress section on top, then a body chosen by screenState (question list, nothing
 * while loading, or the ready summary). Option taps go to the view model's selectOption, and the
 * next and done buttons go to confirmQuestion and onReadyContinueClicked. The shown question
 * changes only when the state's activeQuestion changes, and each new question is reported back
 * through onQuestionShown.
 */
package pelvic.profile.questions

import androidx.activity.compose.BackHandler
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import app.game.components.Section
import app.ui.button.OutlinedTextButton
import androidx.compose.animation.AnimatedContent
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import app.ui.options.OptionRow
import app.ui.question.JalnoVanQuestionTemplate
import app.ui.compose6.RiveAnimation
import com.talratix.guarda.R
import com.talratix.guarda.game.common.jalnovan.JalnoVanPhase
import com.talratix.guarda.pelvic.profile.ui.questions.JalnoVanSessionQuestionsScreenState
import pelvic.profile.ready.ReadyAnimationMinHeight
import jalnovan.scaledPhase

@Composable
internal fun QuestionsScreen(
    modifier: Modifier,
    viewModel: JalnoVanSessionQuestionsViewModel
) {
    // The cast throws ClassCastException if the view model publishes any other UiState subtype, so
    // this screen works only while that state is a JalnoVanQuestionsUiState.
    val uiState = viewModel.state.value as JalnoVanQuestionsUiState
    // Keyed on the active question's key, so onQuestionShown runs once per newly shown question,
    // and once more when the key turns null after the last confirmation, but not on option
    // selections that keep the same key.
    LaunchedEffect(uiState.activeQuestion?.key) {
        viewModel.onQuestionShown(uiState)
    }
    // Consumes the system back press while this screen is shown.
    BackHandler {}
    Box(
        modifier = modifier
            .background(color = ThemeLocals.current.background)
            .statusBarsPadding()
    ) {
        Column {
            // The progress given to scaledPhase reaches 1f only in READY, so the section fills
            // fully just when the summary shows.
            Section(
                progress = scaledPhase(
                    phase = JalnoVanPhase.QUESTIONS,
                    animatedPhase = uiState.progress
                ),
                modifier = Modifier.fillMaxWidth()
            )
            // LOADING draws nothing here, so only the progress section stays visible while
            // loading.
            AnimatedContent(targetState = uiState.screenState) { screenState ->
                when (screenState) {
                    JalnoVanSessionQuestionsScreenState.QUESTIONS -> QuestionRow(
                        activeQuestion = uiState.activeQuestion,
                        buttonClick = viewModel::confirmQuestion,
                        selectOption = viewModel::selectOption
                    )
                    JalnoVanSessionQuestionsScreenState.LOADING -> Unit
                    // If readyInfo is still null in READY, the body stays empty until a state
                    // carrying it arrives.
                    JalnoVanSessionQuestionsScreenState.READY -> uiState.readyInfo?.let { info ->
                        ReadyInfoContent(
                            info = info,
                            finish = viewModel::onReadyContinueClicked
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays the options list under an overlaid question title and a bottom-aligned next button, padding
 * the list so its items can scroll clear of both.
 */
@Composable
internal fun QuestionRow(
    activeQuestion: JalnoVanQuestionUiState?,
    buttonClick: () -> Unit,
    selectOption: (JalnoVanOptionUiState) -> Unit,
) {
    // Height of the overlaid button, used to keep the list content above it.
    val buttonHeight = remember { mutableIntStateOf(0) }
    Box {
        // contentKey uses the question key, so the fade runs only when a different question
        // becomes active; selecting an option inside the same question updates the list in place
        // without a transition.
        AnimatedContent(
            targetState = activeQuestion,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            contentKey = { it?.key }
        ) { question ->
            LazyColumn(
                // The question's text above the options takes the top.
                contentPadding = PaddingValues(
                    top = Dimens.sizeSixtyFourAlias * 2,
                    bottom = with(LocalDensity.current) { buttonHeight.intValue.toDp() }
                )
            ) {
                // A null question, as after every question is confirmed, gives an empty list.
                items(question?.options.orEmpty()) { option ->
                    OptionRow(
                        option = option,
                        selected = option.isSelected,
                        onClick = selectOption,
                        text = option.text
                    )
                }
            }
        }
        // Drawn after the list in the Box, so it sits above the scrolling options, and being
        // outside AnimatedContent it changes text without the fade.
        JalnoVanQuestionTemplate(text = activeQuestion?.text)
        // onSizeChanged is last in the chain, so it reports the button's own height inside the
        // paddings before it; on the first frame buttonHeight is still 0, so the list's bottom
        // padding catches up one pass later.
        OutlinedTextButton(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(horizontal = Dimens.m)
                    .padding(bottom = Dimens.m)
                    .onSizeChanged { buttonHeight.intValue = it.height },
            text = stringResource(id = R.string.next),
            onClick = buttonClick
        )
    }
}

/**
 * Centers the animation, title and info.text between two equal weight spacers, with the done
 * button below them calling finish.
 */
@Composable
internal fun ReadyInfoContent(
    info: JalnoVanReadyInfo,
    finish: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = Dimens.l, vertical = Dimens.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.weight(1f))
        Column {
            // mapOf takes pairs, so info.ptImageUrl must itself be a Pair that becomes the single
            // image asset entry.
            RiveAnimation(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = ReadyAnimationMinHeight),
                url = info.animationUrl,
                imageAssets = mapOf(info.ptImageUrl)
            )
            Spacer(modifier = Modifier.height(Dimens.titleTopSpacing))
            Text(
                text = stringResource(id = 2131952739),
                style = LocalTitleTypography.current.bodyMedium
            )
            Spacer(modifier = Modifier.height(Dimens.l))
            Text(
                text = info.text,
                style = LocalBodyTypography.current.bodyMedium
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        OutlinedTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding(),
            text = stringResource(id = R.string.done),
            onClick = finish
        )
    }
}
