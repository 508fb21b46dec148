/*
 * Builds the feedback questionnaire screen in Compose: MoveFeedbackScreen reads the view model's
 * state, picks demo or standard texts, and wraps FeedbackListContent in a Scaffold with a close
 * bar on top and a send bar below. Section offsets live in four MutableIntState holders that are
 * passed to FeedbackListContent and read by scrollToError, which scrolls to the first invalid
 * section. Sending reaches submitFeedback only when all three validation flags hold; otherwise the
 * tap scrolls instead. TitledActionButton and FeedbackTextField are reusable pieces for a titled
 * add button and a labeled comment field.
 */
package app.workout.feedback

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.R
import app.ui.formtextfield.FormTextFieldDefaults
import app.textfield.LabeledTextField
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import app.ui.dimens.TextFieldDimens
import app.ui.text.ResourceLabel
import app.ui.text.SectionTitle
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.ui.topbar.FeedbackTopBar
import kotlinx.coroutines.launch

/**
 * Stacks a fixed list title, a label taken from labelResId, a small gap and a full-width outlined
 * add button; the caller decides what the button does through onClick.
 */
@Composable
fun TitledActionButton(@StringRes labelResId: Int?, onClick: () -> Unit) {
    Column {
        SectionTitle(
            contentPadding = PaddingValues(Dimens.sizeTwelve, Dimens.sizeTwelve, Dimens.sizeTwelve, Dimens.sizeTwelve),
            text = stringResource(R.string.move_feedback_list_title),
        )

        ResourceLabel(
            modifier = Modifier.height(Dimens.sizeSixteen),
            stringId = labelResId,
        )

        Spacer(Modifier.height(Dimens.sizeEight))

        OutlinedTextButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(horizontal = Dimens.sizeTwelve)
                .padding(bottom = Dimens.sizeTwelve),
            text = stringResource(R.string.move_feedback_list_add_button),
            onClick = onClick,
        )
    }
}

/**
 * Shows a label above a text field that displays whatever value the caller supplies, and passes
 * each edit on to onValueChange.
 */
@Composable
fun FeedbackTextField(
    modifier: Modifier,
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester stays attached to the field across recompositions; the
    // coroutine scope is needed because bringIntoView suspends.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.sizeTwelve, Alignment.Top),
    ) {
        Row {
            Text(
                text = label,
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body,
            )
        }
        // The Done key clears focus instead of moving to a next field.
        LabeledTextField(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = TextFieldDimens.maxHeight)
                .bringIntoViewRequester(bringIntoViewRequester)
                .onFocusChanged { focusState ->
                    // Keep the field visible above the keyboard while it is being edited
                    if (focusState.isFocused) {
                        coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                    }
                },
            value = value,
            placeholder = stringResource(R.string.move_feedback_list_comments_placeholder),
            onValueChange = { newValue ->
                onValueChange(newValue)
            },
            colors = FormTextFieldDefaults.defaultColors(defaultLabelTextColor = LocalAppColors.current.textSecondary),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        )
    }
}

@Composable
fun MoveFeedbackScreen(viewModel: MoveFeedbackViewModel) {
    val viewState = viewModel.state.value
    // While loading, the screen draws nothing, so none of the effects or remembered values below
    // exist until loading ends.
    if (viewState.isLoading) {
        return
    } else {
        val data = viewState.questionnaireData
        val validation = viewState.questionnaireValidation

        // One flag swaps all three texts: with isDemoNewActivation true the three demo strings are
        // used, otherwise the three list strings.
        val additionalCommentsTitle = if (viewState.isDemoNewActivation) {
            R.string.move_feedback_demo_activity_screen_additional_comments_title
        } else {
            R.string.move_feedback_list_comments_title
        }
        val additionalCommentsHint = if (viewState.isDemoNewActivation) {
            R.string.move_feedback_demo_activity_screen_additional_comments_hint
        } else {
            R.string.move_feedback_list_comments_other_empty
        }
        val otherReasonsTitle = if (viewState.isDemoNewActivation) {
            R.string.move_feedback_demo_activity_screen_other_reasons_title
        } else {
            R.string.move_feedback_list_comments_other_title
        }

        val focusManager = LocalFocusManager.current
        val coroutineScope = rememberCoroutineScope()
        val scrollState = rememberScrollState()
        // Offsets start at 0 and are handed to FeedbackListContent; scrollToError reads them at
        // the moment it runs, so a section whose offset was never set scrolls to the top.
        val challengeY = remember { mutableIntStateOf(0) }
        val ratingY = remember { mutableIntStateOf(0) }
        val reasonsY = remember { mutableIntStateOf(0) }
        val otherReasonY = remember { mutableIntStateOf(0) }

        // Scrolls to the first section whose input is not valid
        val scrollToError: suspend () -> Unit = remember(validation, scrollState) {
            {
                // The lambda is rebuilt whenever validation or scrollState changes, so it tests
                // the latest flags. Checks follow screen order and stop at the first failure: with
                // a valid slider but an invalid rating and invalid reasons, only ratingY is used.
                // If all three pass, nothing scrolls, and otherReasonY is never a target here.
                when {
                    !validation.isChallengeSliderValid -> {
                        scrollState.animateScrollTo(challengeY.intValue)
                    }

                    !validation.isQualityRatingValid -> {
                        scrollState.animateScrollTo(ratingY.intValue)
                    }

                    !validation.areRatingReasonsValid -> {
                        scrollState.animateScrollTo(reasonsY.intValue)
                    }
                }
            }
        }

        // Runs when the screen first composes after loading and again each time submitAttempted
        // changes value; the scroll is launched in the remembered scope, so a later key change
        // does not cancel an animation already started.
        LaunchedEffect(validation.submitAttempted) {
            coroutineScope.launch { scrollToError() }
        }

        // Back presses are consumed without any action on this screen
        BackHandler(onBack = {})

        // Closing from the top bar goes through CloseTrackingAction, which logs the close and
        // shows the feedback dialog rather than leaving directly.
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            topBar = {
                FeedbackTopBar(onCloseClick = viewModel::CloseTrackingAction)
            },
            bottomBar = {
                FeedbackActionBar(onClick = {
                    if (validation.isChallengeSliderValid &&
                        validation.isQualityRatingValid &&
                        validation.areRatingReasonsValid
                    ) {
                        // Reached only when the slider, rating and reasons flags are all true; any
                        // false flag turns the tap into a scroll to that section.
                        viewModel.submitFeedback()
                    } else {
                        coroutineScope.launch { scrollToError() }
                    }
                })
            },
            backgroundColor = LocalAppColors.current.background,
        ) { paddingValues ->
            FeedbackListContent(
                paddingValues = paddingValues,
                scrollState = scrollState,
                focusManager = focusManager,
                viewModel = viewModel,
                additionalCommentsHint = additionalCommentsHint,
                questionnaireData = data,
                validation = validation,
                viewState = viewState,
                additionalCommentsTitle = additionalCommentsTitle,
                challengeY = challengeY,
                ratingY = ratingY,
                reasonsY = reasonsY,
                otherReasonsTitle = otherReasonsTitle,
                otherReasonY = otherReasonY,
            )
        }
    }
}

/**
 * Send bar with no elevation that puts one button, labelled with the send text, at the start of a
 * full-width row; the tap is passed straight to onClick.
 */
@Composable
fun FeedbackActionBar(onClick: () -> Unit) {
    BottomAppBar(
        backgroundColor = LocalAppColors.current.background,
        elevation = Dimens.spacingZero,
        contentPadding = PaddingValues(horizontal = Dimens.sizeTwelve),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Button(
                onClick = onClick,
            ) {
                Spacer(modifier = Modifier.height(Dimens.spacingZero))
                Text(stringResource(R.string.move_feedback_send))
            }
        }
    }
}
