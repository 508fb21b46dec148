/*
 * Builds the disclaimer screen. The screen composable reads one state snapshot from a view model,
 * which Hilt supplies unless the caller passes one, and places a scrolling body and a footer into
 * ExerciseLayout. The body shows an optional therapist card, a description with one bolded phrase,
 * the overview sections and a filler. The footer sends check-box changes to the view model. On Got
 * it it may log an event, then writes the preference, and only after that calls the caller's
 * callback.
 */
package app.member.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.ActionButton
import app.analytics6.AnalyticsTracker
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.screens2.ProfilesActivity as TherapistCard
import app.ui.screens2.sectionList as SectionList
import app.ui.dimens11.Dimens
import app.ui.exercise.ExerciseLayout
import app.ui.resources.formatArgIndex
import app.ui.resources.formattedStringResource
import app.compose.screen.ThemeLocals.LocalColorStyles
import app.compose.screen.ThemeLocals.LocalTextStyles

/**
 * Formats the description resource with one argument and bolds exactly the characters of that
 * argument.
 */
@Composable
fun BririRoDisclaimerText(modifier: Modifier) {
    // Position of the bold argument inside the formatted description.
    val boldStartIndex = formatArgIndex(
        2131969213,
        arrayOf<Any>(stringResource(2131969214)),
        stringResource(2131969214)
    )

    val displayText = buildAnnotatedString {
        append(formattedStringResource(2131969213, arrayOf<Any>(stringResource(2131969214))))
        // The span ends at the start index plus the argument's length. For example, an argument
        // placed at index 12 with 9 characters is bold from 12 up to 21. The index call and the
        // appended text must use the same resource and argument, or the span lands on the wrong
        // characters.
        val boldEndIndex = boldStartIndex + stringResource(2131969214).length
        addStyle(SpanStyle(fontWeight = FontWeight.Bold), boldStartIndex, boldEndIndex)
    }
    Text(
        text = displayText,
        modifier = modifier,
        color = LocalColorStyles.current.bodyText,
        style = LocalTextStyles.current.bodyMedium,
    )
}

/**
 * The body scrolls on the surface color, and the caller owns scrollState, so the scroll position
 * outlives this composable.
 */
@Composable
fun BririRoDisclaimerContent(
    state: BririRoDisclaimerUiState,
    scrollState: ScrollState
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(LocalColorStyles.current.surface)
    ) {

        // The card shows only when both the therapist name and the picture URL are non-empty, so
        // one missing value hides it entirely.
        if (state.hasPhysicalTherapistInfo) {
            TherapistCard(
                Modifier.padding(start = Dimens.sizeSixteen, top = Dimens.spacingTiny, end = Dimens.sizeSixteen),
                state.physicalTherapistName,
                state.physicalTherapistPictureUrl
            )
        }
        Spacer(modifier = Modifier.height(Dimens.spacingTiny))
        BririRoDisclaimerText(modifier = Modifier.padding(horizontal = Dimens.sizeSixteen))
        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
        // The sections come from state, which by default holds the two fixed sections built in the
        // UI state.
        SectionList(state.overviewItems)
        // This weighted filler is painted with the page background, so any leftover height below
        // the list takes the background color rather than the surface color.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(LocalColorStyles.current.background)
        )
    }
}

@Composable
fun BririRoDisclaimerScreen(
    modifier: Modifier = Modifier,
    scrollState: ScrollState,
    viewModel: BririRoDisclaimerViewModel = hiltViewModel(),
    onGotItButtonClick: () -> Unit
) {
    // One snapshot of the state is read here and handed to both slots. The footer's click handler
    // reads the view model again at click time.
    val state = viewModel.state.value

    ExerciseLayout(
        modifier = modifier.background(LocalColorStyles.current.background),
        backgroundColor = LocalColorStyles.current.background,
        footerSlot = {
            BririRoDisclaimerFooter(viewModel, state, onGotItButtonClick)
        },
        bodySlot = {
            BririRoDisclaimerContent(state, scrollState)
        },
    )
}

/**
 * The disclaimer's footer (its body stands in the R8-merged StickyFooterLambda's and DisclaimerActionLambda's kind 0,
 * left out with the other jobs they hold): the "don't show again" box and Got it. Got it logs the dismissal, keeps
 * whether the disclaimer shows again (it does unless the box is checked) and hands on to [onGotItButtonClick].
 */
@Composable
fun BririRoDisclaimerFooter(
    viewModel: BririRoDisclaimerViewModel,
    uiState: BririRoDisclaimerUiState,
    onGotItButtonClick: () -> Unit,
) {
    // The check box displays the passed-in snapshot, but each change goes straight to the view
    // model, which copies the new flag into its state.
    ActionButton(
        modifier = Modifier.padding(horizontal = Dimens.sizeSixteen),
        buttonText = stringResource(2131961426),
        label = "sword_go_disclaimer_button",
        checked = uiState.isDisclaimerCheckBoxChecked,
        checkboxTitle = "sword_go_disclaimer_checkmark",
        checkboxSubtitle = "sword_go_disclaimer_checkmark_text",
        onCheckedChange = viewModel::onDisclaimerCheckBoxClick,
        onButtonClick = {
            if (viewModel.state.value.isDisclaimerCheckBoxChecked) {
                // Only a checked box logs the dismissal event. The flag is read from the view
                // model at click time rather than from uiState, so a toggle made just before the
                // tap is seen.
                viewModel.bririRoEvents.analytics.logEvent(
                    eventType = "MA_dismiss_disclaimer",
                    feature = "Acme Stride",
                    eventName = "MA_dismiss_disclaimer",
                    providers = AnalyticsTracker.DEFAULT_DESTINATIONS,
                )
            }
            // The stored value is the inverse of the live checked flag.
            viewModel.appSharedPreferences.getTemporaryTherapistLastName = !viewModel.state.value.isDisclaimerCheckBoxChecked
            onGotItButtonClick()
        },
    )
}
