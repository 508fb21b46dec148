/*
 * Shows an optional image inside an animated container above a centered, localized message, then
 * swaps in a checkmark when the animation ends. A launched effect sets isFadingIn, optionally
 * after a short wait, and that makes the container visible. The container's finish callback then
 * sets isFadingOut, which the checkmark reads, and reports completion to the caller.
 */
package app.game.sessioncomplete

import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.game.theme.GameDimens
import app.strings.localizedString
import app.ui.animation.AnimatedFeedbackContainer
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import kotlinx.coroutines.delay

@Composable
fun showFeedback(
    modifier: Modifier,
    resId: Int?,
    shouldDelay: Boolean,
    feedbackMessageRes: String,
    patientUserName: String,
    onAnimationFinished: () -> Unit
) {
    val isFadingIn = remember { mutableStateOf(false) }
    val isFadingOut = remember { mutableStateOf(false) }

    // Keyed on Unit, so the effect runs once when this enters composition and recompositions do
    // not restart the wait.
    LaunchedEffect(Unit) {
        if (shouldDelay) {
            // With shouldDelay true, the image appears 500 ms after first composition. Otherwise
            // it appears right away.
            delay(500)
        }
        isFadingIn.value = true
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // isFadingOut is set before the caller's onAnimationFinished runs, so the checkmark
        // already sees true by the time the caller reacts.
        AnimatedFeedbackContainer(
            modifier = Modifier.size(GameDimens.feedbackAnimationSize),
            enterAlignment = Alignment.CenterStart,
            exitAlignment = Alignment.Center,
            visible = isFadingIn.value,
            animationSpec = spring(stiffness = 50f),
            onAnimationFinished = {
                isFadingOut.value = true
                onAnimationFinished()
            },
            content = {
                if (resId != null) {
                    // A null resId leaves the container empty. The null contentDescription marks
                    // the image as decorative for accessibility.
                    Image(painter = painterResource(resId), contentDescription = null)
                }
            },
            finishedContent = {
                FeedbackCheckmark(isFadingOut.value)
            }
        )
        // patientUserName is passed to localizedString together with the message resource key.
        Text(
            text = localizedString(feedbackMessageRes, patientUserName),
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body
        )
    }
}
