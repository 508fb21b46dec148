/*
 * Builds the post-session MSAT feedback screen: a scrolling block with a five-step rating row and
 * a free-text field, above a fixed footer with skip and submit buttons. CbtSessionMsatScreen wraps
 * the content in MsatItemContent, which reads the view model's state and passes its handlers down,
 * so rating taps and text edits flow back through updateFeedback and updateFreeText. The rating
 * row and the text field share one FocusManager. A rating tap, the keyboard Done action, a tap on
 * empty space and the keyboard hiding each clear focus, so the text field does not stay focused
 * while the user moves on.
 */
package app.cbt.msat

import androidx.compose.foundation.layout.Arrangement
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.cbt.dimens.CbtSessionMsatDimens
import app.compose.screen.ThemeLocals
import app.navigation18.ActivityNavigationObserver
import app.pair.clearFocusOnTap
import app.pair.format
import app.pair.testTagged
import app.ui.keyboard.rememberKeyboardVisibleState
import app.textfield.DecoratedTextField
import app.textfield.FormTextFieldState
import app.textfield.rememberFieldState
import app.ui.button.OutlinedTextButton
import app.ui.button.iconTextButton
import app.ui.button.textButton
import app.ui.dimens11.Dimens
import app.ui.formtextfield.FormTextFieldDefaults
import app.ui.resources.ScreenHelper
import com.talratix.guarda.cbt.logic.domain.CbtSessionMsatFeedback

@Composable
internal fun CbtSessionMsatScreen(
    navigationObserver: ActivityNavigationObserver?,
    viewModel: CbtSessionMsatViewModel,
) {
    // The field state is seeded from the free text already held in the view model's data; later
    // edits update both this local state and the view model.
    val feedbackState: FormTextFieldState =
        rememberFieldState(viewModel.state.value.cbtSessionMsatData.freeText)

    // System back uses the same handler as the skip button, so back and skip take one path.
    BackHandler(onBack = viewModel::onSkipOrCloseClick)
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        backgroundColor = ThemeLocals.colors.current.background,
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // Weight 1f gives the list all the height left after the footer, which keeps the
            // footer at the bottom while the content scrolls.
            LazyColumn(modifier = Modifier.weight(1f)) {
                // invoke is declared as an extension on LazyItemScope, so it is called inside
                // with(...) to supply the item scope as its receiver.
                item { with(MsatItemContent(viewModel, feedbackState)) { invoke() } }
            }
            CbtSessionMsatFooter(viewModel::onSkipOrCloseClick, viewModel::onSubmitClick)
        }
    }
}

@Composable
fun CbtSessionMsatRatingRowHost(
    feedbackRating: Int,
    hasError: Boolean,
    inputFocusManager: FocusManager,
    onFeedbackChanged: (Int) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // 1 until 6 yields ratings 1 to 5, and that loop value is what is compared with
        // feedbackRating and reported to onFeedbackChanged.
        for (rating in 1 until 6) {
            // At most one rating matches; a feedbackRating of 0 or any value outside 1 to 5 leaves
            // all five unselected.
            val isSelected = feedbackRating == rating
            // The label colour animates between accent and tertiary when the selection changes,
            // rather than switching in one frame.
            val textColor by animateColorAsState(
                if (isSelected) ThemeLocals.colors.current.accent else ThemeLocals.colors.current.tertiaryText
            )
            val textStyle =
                (if (isSelected) ThemeLocals.typography.current else ThemeLocals.secondaryTypography.current).labelSmall
            // Maps the position to a feedback level, so rating 2 gives NOT_GREAT; the else branch
            // is reached only by 5 because the loop stops there.
            val feedback =
                when (rating) {
                    1 -> CbtSessionMsatFeedback.BAD
                    2 -> CbtSessionMsatFeedback.NOT_GREAT
                    3 -> CbtSessionMsatFeedback.NEUTRAL
                    4 -> CbtSessionMsatFeedback.GOOD
                    else -> CbtSessionMsatFeedback.AMAZING
                }
            Column {
                iconTextButton(
                    Modifier
                        .size(CbtSessionMsatDimens.ratingButtonSize)
                        .testTagged("cbt_session_msat_feedback_rating%1d".format(rating)),
                    Modifier.size(CbtSessionMsatDimens.ratingIconSize),
                    null,
                    feedback.getIconRes(isSelected),
                    isSelected,
                    hasError,
                    ThemeLocals.colors.current.primaryText,
                    Color.Transparent,
                    ThemeLocals.colors.current.accent,
                    ThemeLocals.colors.current.accentBackground,
                    ThemeLocals.colors.current.accent,
                    ThemeLocals.colors.current.error,
                    Color.Transparent,
                    ThemeLocals.colors.current.outline,
                    {
                        // Focus is cleared before the rating is reported, so tapping a rating
                        // while typing closes the keyboard.
                        inputFocusManager.clearFocus(false)
                        onFeedbackChanged(rating)
                    },
                )
                Spacer(Modifier.height(Dimens.sizeFour))
                // The fixed width with a two-line ellipsis cap keeps long labels from pushing the
                // five columns apart.
                Text(
                    text = ScreenHelper.getStringResource(feedback.stringRes),
                    modifier = Modifier.width(CbtSessionMsatDimens.ratingLabelWidth),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = textStyle,
                )
            }
        }
    }
}

@Composable
fun CbtSessionMsatFeedbackContent(
    selectedRating: Int,
    hasError: Boolean,
    feedbackState: FormTextFieldState,
    onFreeTextChange: (String) -> Unit,
    onRatingSelected: (Int) -> Unit,
) {
    val inputFocusManager = LocalFocusManager.current
    // Holds the keyboard-visible state that the effect below watches.
    val showOverlaySpinner = rememberKeyboardVisibleState()

    // Keyed on the visibility value, the effect reruns on every show and hide. When the keyboard
    // hides by some path other than Done, focus is cleared so the field is not left focused with
    // no keyboard.
    LaunchedEffect(showOverlaySpinner.value) {
        if (!showOverlaySpinner.value) {
            inputFocusManager.clearFocus(false)
        }
    }
    // Tapping empty space anywhere in the column also clears focus.
    Column(modifier = Modifier.clearFocusOnTap(inputFocusManager)) {
        Text(
            text = ScreenHelper.getStringResource(2131968233),
            color = ThemeLocals.colors.current.primaryText,
            style = ThemeLocals.typography.current.bodyLarge,
        )
        Spacer(Modifier.height(Dimens.sizeThirtyTwo))

        CbtSessionMsatRatingRowHost(selectedRating, hasError, inputFocusManager, onRatingSelected)

        Spacer(Modifier.height(Dimens.sizeThirtyTwo))
        Text(
            text = ScreenHelper.getStringResource(2131968248),
            color = ThemeLocals.colors.current.secondaryText,
            style = ThemeLocals.typography.current.bodyMedium,
        )

        Spacer(Modifier.height(Dimens.sizeSixteen))
        // onValueChange writes the new text into feedbackState, which drives the displayed value,
        // and forwards it to onFreeTextChange so the view model holds the same text. The Done
        // handler is remembered per focus manager, so a new action object is not built on each
        // recomposition.
        DecoratedTextField(
            modifier =
                Modifier
                    .testTagged("cbt_session_msat_free_text")
                    .fillMaxWidth(),
            minHeight = Dimens.textAreaHeight,
            value = feedbackState.text,
            label = ScreenHelper.getStringResource(2131968085),
            colors = FormTextFieldDefaults.defaultColors(ThemeLocals.colors.current.secondaryText),
            onValueChange = { newText ->
                feedbackState.text = newText
                onFreeTextChange(newText)
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions =
                KeyboardActions(
                    onDone = remember(inputFocusManager) { KeyboardDismissAction(inputFocusManager, 0) },
                ),
        )
    }
}

@Composable
fun CbtSessionMsatFooter(
    onSkipClick: () -> Unit,
    onSubmitClick: () -> Unit,
) {
    Column {
        // Skip comes first as an outlined button and submit sits below it as a text button; both
        // span the full width.
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(),
            fillWidth = true,
            text = ScreenHelper.getStringResource(2131969135),
            onClick = onSkipClick,
        )
        Spacer(Modifier.height(Dimens.sizeSixteen))
        textButton(
            modifier = Modifier.fillMaxWidth(),
            text = ScreenHelper.getStringResource(2131953451),
            onClick = onSubmitClick,
        )
    }
}
