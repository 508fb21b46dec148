/*
 * Shows a finished mind session's result from SessionSuccessViewModel's state: a title, the
 * duration as two zero-padded fields, then, once loading has ended, the mood development and an
 * optional heart-rate card. A LaunchedEffect keyed on the view model passes the view model, the
 * lifecycle owner and the navigator to HiltNavigationObserver, so direction handling starts once
 * per view model instead of on each recomposition. Done is gated by the local isDoneShown flag.
 * Only SuccessContent's onAnimationFinished sets that flag, so the button appears after the result
 * has loaded and its animation has ended. Its click goes to viewModel.onDoneClicked with the
 * current Context.
 */
package com.talratix.guarda.mind.session.ui.successpage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBoldTypography
import app.metrics2.SuccessContent
import app.navigation18.ActivityNavigationObserver
import app.ui.button.PrimaryButton
import com.talratix.guarda.R
import heartrate.HeartRateImpactInfo
import session.success.HiltNavigationObserver
import session.success.SessionSuccessViewModel
import spacing.Spacing

/**
 * The mind session's success page (sessionSuccessPage), written: the session graph calls it and it stands nowhere in
 * the tree. After the pulse that ends a session it shows the session's result (its time) and the mood development
 * from the pulses before and after (the tree's SuccessContent over SessionSuccessViewModel's state), and its heart-rate
 * card when the view model shows it; Done, shown once the development has drawn, closes the session.
 */
@Composable
fun SessionSuccessPage(navigator: ActivityNavigationObserver) {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so
    // recompositions get the same object and the LaunchedEffect key below stays the same.
    val viewModel = hiltViewModel<SessionSuccessViewModel>()
    // Captured during composition so that the effect, which runs outside composition, can hand the
    // observer a lifecycle owner.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model, so the block runs once for it and restarts only if a different
    // instance arrives; HiltNavigationObserver is constructed and then invoked at once.
    LaunchedEffect(viewModel) {
        HiltNavigationObserver(viewModel, lifecycleOwner, navigator)()
    }
    // Read during composition, so the page shows whatever the state holds at the moment this
    // composition runs.
    val state = viewModel.state.value
    // Kept for the Done click, which runs outside composition and cannot read LocalContext itself.
    val context = LocalContext.current
    // Starts false and survives recomposition through remember; it is not rememberSaveable, so an
    // activity recreation resets it to false until the animation finishes again.
    var isDoneShown by remember { mutableStateOf(false) }
    // The Scaffold's insets are applied before verticalScroll so the scrolling content starts
    // inside the bars, and the inner Spacing.large padding is applied inside the scroll.
    Scaffold { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState())
                .padding(Spacing.large),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The heading uses the theme's primary text colour and bold heading style, taken from
            // the composition locals.
            Text(
                text = stringResource(R.string.session_success_title),
                color = LocalAppColors.current.textPrimary,
                style = LocalBoldTypography.current.heading,
            )
            // Small gap between the title and the duration line.
            Spacer(Modifier.height(Spacing.small))
            // The duration is split by integer division and remainder by 60, and each part is
            // padded to two digits. For example, 125 gives 2 and 5, formatted as "02:05". Padding
            // only sets a minimum width, so 6000 gives "100:00". The formatted text fills the
            // placeholder of the session_duration string.
            Text(
                text = stringResource(R.string.session_duration, "%02d:%02d".format(state.activityDuration / 60, state.activityDuration % 60)),
                color = LocalAppColors.current.textSecondary,
            )
            // The large gap is laid out even while loading, so the title block does not move when
            // the result appears.
            Spacer(Modifier.height(Spacing.large))
            // While loading, SuccessContent is not composed, so its onAnimationFinished cannot
            // fire and Done stays hidden.
            if (!state.isLoading) {
                // Null mood pulses are passed as 0. chartOffset converts Spacing.extraLarge from
                // dp to whole pixels with the current density; a 24 dp value at density 2.5, for
                // example, gives 60 px.
                SuccessContent(
                    startNavigation = true,
                    chartOffset = with(LocalDensity.current) { Spacing.extraLarge.roundToPx() },
                    userFirstName = state.userFirstName,
                    moodDescription = state.moodDescription,
                    previousMoodScore = state.moodPulseBefore ?: 0,
                    currentMoodScore = state.moodPulseAfter ?: 0,
                    moodText = state.moodPulseBeforeString,
                    description = state.moodPulseAfterString,
                    moodDevelopment = state.moodDevelopment,
                    // The activity impact tip's sheet stands nowhere.
                    onActivityImpactTipClick = {},
                    onAnimationFinished = { isDoneShown = true },
                )
                // Copied into a local so that the null check below smart-casts it, which a
                // property read from another class would not allow.
                val heartRateImpactInfo = state.heartRateImpactInfo
                // The card needs both the visibility flag and a non-null info; either one missing
                // leaves only the result above.
                if (state.isHeartRateImpactCardVisible && heartRateImpactInfo != null) {
                    // The gap is inside the condition, so no empty space is left when the card is
                    // absent.
                    Spacer(Modifier.height(Spacing.large))
                    HeartRateImpactCard(heartRateImpactInfo)
                }
            }
            // Laid out whether or not Done is shown, so the space below the content is the same
            // before and after the button appears.
            Spacer(Modifier.height(Spacing.extraLarge))
            // Becomes true only through SuccessContent's onAnimationFinished callback.
            if (isDoneShown) {
                // The click passes the Context captured earlier to the view model, which decides
                // what finishing the session means.
                PrimaryButton(
                    text = stringResource(R.string.success_confirmation_button),
                    onClick = { viewModel.onDoneClicked(context) },
                )
            }
        }
    }
}

/** The heart-rate card: the heart rate at the session's start and at its end, each under its heading. */
@Composable
private fun HeartRateImpactCard(info: HeartRateImpactInfo) {
    // Centres the heading over the before/after row.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Same heading style and colour as the page title.
        Text(
            text = stringResource(R.string.mood_impact_card_title),
            color = LocalAppColors.current.textPrimary,
            style = LocalBoldTypography.current.heading,
        )
        // Small gap between the heading and the row of readings.
        Spacer(Modifier.height(Spacing.small))
        // Spacing.large separates the two reading columns horizontally.
        Row(horizontalArrangement = Arrangement.spacedBy(Spacing.large)) {
            // Before is placed first, then after, so the earlier reading is on the left in a
            // left-to-right layout.
            listOf(info.before, info.after).forEach { heartRate ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // heartRate.value is a string resource id, resolved here into the heading for
                    // that side.
                    Text(text = stringResource(heartRate.value), color = LocalAppColors.current.textSecondary)
                    // A missing reading leaves both sides blank.
                    if (heartRate.moment != null) {
                        // The reading is built as unit, a space, then the bpm string, concatenated
                        // in that order.
                        Text(
                            text = heartRate.unit + " " + stringResource(R.string.bpm),
                            color = LocalAppColors.current.textPrimary,
                        )
                    }
                }
            }
        }
    }
}
