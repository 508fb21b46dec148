/*
 * Shows the session's star and walking-speed result cards above a continue button, with an
 * animated gap under the star card. While collapseFooter is true, the column's height is recorded.
 * A launched effect then clears that flag, which pins the column to the recorded height and widens
 * the gap. After 1.5s it sets expandFooter, which shrinks the animated part of the gap to
 * spacingNone over 1000 ms.
 */
package app.game.sessioncomplete

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import app.R
import app.ui.button.TextButton
import app.game.screen.ResultCard
import app.ui.dimens11.Dimens
import app.ui.resources.ScreenHelper
import app.util.pxToDp
import app.util.numbers.toNumberValue
import kotlinx.coroutines.delay
import questionnaire3.SessionResults
import t0.m0_2

@Composable
fun SessionResultsFooter(modifier: Modifier, sessionResults: SessionResults,
                         isRetryButtonEnabled: Boolean,
                         onCloseSessionResults: () -> Unit,
                         onRetryPodSession: () -> Unit
) {
    // Set once by the launched effect, 1.5s after the first composition; it switches the animation
    // target to spacingNone.
    val expandFooter = remember { mutableStateOf(false) }
    // Starts true and is cleared once by the launched effect; while true, the height is recorded
    // and the gap leaves out its animated part.
    val collapseFooter = remember { mutableStateOf(true) }
    // Holds the last height in pixels reported while collapsed; it stays 0 until the first layout
    // pass reports.
    val footerHeight = remember { mutableIntStateOf(0) }
    // Recomputed on each recomposition; it is used only after collapse ends, to fix the column's
    // height.
    val heightDp = pxToDp(footerHeight.intValue)

    // Stop collapsing the footer, then expand it after a 1.5s pause.
    LaunchedEffect(Unit) {
        collapseFooter.value = false
        delay(1500)
        expandFooter.value = true
    }

    // From 2 * Dimens.sizeThirtyTwo to Dimens.spacingNone once the footer is expanded
    val footerHeightState by animateDpAsState(
        targetValue = if (expandFooter.value) Dimens.spacingNone else 2 * Dimens.sizeThirtyTwo,
        animationSpec = tween(durationMillis = 1000)
    )

    // For example, while collapsed the gap is sizeEight alone. After collapse ends it is sizeEight
    // plus 2 × sizeThirtyTwo, and once expanded it falls to sizeEight plus spacingNone.
    val modifierPadding =
        Dimens.sizeEight + (if(collapseFooter.value) Dimens.spacingNone else footerHeightState)

    // The horizontal padding comes after onGloballyPositioned in the chain, so the recorded height
    // measures the padded content too.
    Column(
        modifier = (
            // Once no longer collapsed, fix the height to the one measured while collapsed.
            if (!collapseFooter.value) modifier.height(heightDp) else modifier
            )
            // The height is only recorded while the footer is collapsed.
            .onGloballyPositioned { coordinates ->
                if (collapseFooter.value) footerHeight.intValue = coordinates.size.height
            }
            .padding(horizontal = Dimens.sizeSixteen),
    ) {
        // The star card and its animated gap are shown only when the results report session stars.
        if(sessionResults.hasSessionStars) {
            // Passes the achieved and maximum stars as the two number values, each converted
            // through toNumberValue.
            ResultCard(
                iconResource = R.drawable.star_achieved,
                descriptionStringResource = R.string.qrCodeSessionStarsAchievedLabel,
                firstNumberValue = toNumberValue(sessionResults.sessionStarsAchieved),
                secondNumberValue = toNumberValue(sessionResults.sessionMaxStars),
                delayInMs = 1300
            )
            // Present only with the star card, so without stars the column has no animated gap at
            // all.
            Spacer(modifier = Modifier.height(modifierPadding))
        }

        // Unlike the star card, this passes a single number value, sets delayAnimation and has no
        // gap beneath it.
        if(sessionResults.hasMaxStrengthLevel) {
            ResultCard(
                iconResource = R.drawable.ic_walk,
                descriptionStringResource = R.string.walkingSpeedAchieved,
                firstNumberValue = toNumberValue(sessionResults.maxStrengthLevel),
                delayAnimation = true,
                delayInMs = 1300
            )
        }

        // A fixed gap above the button that the collapse and expand flags never change.
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))

        // A tap closes the results and a long press retries; isRetryButtonEnabled gates only
        // the long-press retry.
        TextButton(
            modifier = m0_2.d(Modifier),
            text = ScreenHelper.getStringResource(R.string.buttonContinue),
            enabled = true,
            contentDescription = ScreenHelper.getStringResource(R.string.contentDescriptionEndGame),
            elevation = Dimens.spacingNone,
            onClick = onCloseSessionResults,
            onLongClick = { if (isRetryButtonEnabled) onRetryPodSession() },
        )
    }
}
