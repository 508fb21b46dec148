/*
 * Draws a signal-strength readout as three bottom-aligned bars of rising height, each colored by
 * whether the strength's bar count reaches that bar's threshold. OptionalSignalStrength fades
 * these bars in and out as the strength becomes non-null or null. SignalStrengthIndicator puts an
 * icon and the bars in a row, and adds an animated weak-signal text for LOW strength.
 */
package app.game.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.talratix.guarda.R
import com.talratix.guarda.domain.sensor.SignalStrength
import app.ui.animation.animateColor
import app.ui.dimens11.Dimens
import spacing.Spacing
import app.compose.screen.ThemeLocals

@Composable
fun LowSignalStrengthMessage() {

    // The state starts false and the effect flips it to true after the first composition, so
    // AnimatedVisibility sees a false-to-true change and plays its enter animation instead of
    // showing the text at once.
    val shouldShowMessage = remember { mutableStateOf(false) }

    // A constant key makes the effect run once per time this composable enters the composition,
    // not on each recomposition.
    LaunchedEffect(false) {
        shouldShowMessage.value = true
    }
    val showMessage = shouldShowMessage.value

    AnimatedVisibility(
        visible = showMessage,
        enter = fadeIn() + expandVertically(),
        exit = shrinkVertically() + fadeOut(),
    ) {
        Text(
            text = "Weak signal. Scan from a open space or improve your network connection to continue.",
        )
    }
}

@Composable
private fun signalBar(
    height: Dp,
    isVisible: Boolean,
) {
    // The color animates between the theme's secondary and primary colors, keyed on isVisible, so
    // hidden bars stay drawn and keep their layout space.
    val color = animateColor(
        target = isVisible,
        firstColor = ThemeLocals.current.secondary,
        secondColor = ThemeLocals.current.primary,
        animationLabel = "SignalBarColorTransition",
        transitionLabel = "SignalBarColorTransition",
    )
    Box(
        modifier = Modifier
            .height(height)
            .width(Dimens.spaceMedium)
            .clip(RoundedCornerShape(Dimens.cornerExtraSmall))
            .background(color = color)
    )
}

@Composable
private fun signalBars(strength: SignalStrength) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimens.spaceSmall),
        verticalAlignment = Alignment.Bottom,
        modifier = Modifier.padding(end = Dimens.spaceSmall)
    ) {
        // Each bar lights when the strength's bar count is at or above that level's count. For
        // example, a strength equal to MEDIUM lights the middle bar, but it lights the tallest bar
        // only if HIGH.bars is not above MEDIUM.bars.
        signalBar(
            height = Dimens.sizeLarge,
            isVisible = strength.bars >= SignalStrength.LOW.bars,
        )
        signalBar(
            height = Dimens.sizeExtraLarge,
            isVisible = strength.bars >= SignalStrength.MEDIUM.bars,
        )
        signalBar(
            height = Dimens.sizeXXXLarge,
            isVisible = strength.bars >= SignalStrength.HIGH.bars,
        )
    }
}

@Composable
fun OptionalSignalStrength(
    modifier: Modifier,
    strength: SignalStrength?,
) {
    AnimatedVisibility(
        visible = strength != null,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.BottomCenter,
        ) {
            // This check is still needed inside AnimatedVisibility because the content keeps
            // composing during the fade-out after the strength has turned null. The check also
            // lets strength be smart-cast to a non-null value.
            if (strength != null) signalBars(
                strength = strength
            )
        }
    }
}

@Composable
fun SignalStrengthIndicator(
    strength: SignalStrength,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = Spacing.spaceExtraLarge, vertical = Spacing.spaceExtraLarge),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_signal),
            contentDescription = "",
        )
        Spacer(modifier = Modifier.width(Dimens.spaceMicro))
        signalBars(
            strength = strength,
        )
        // The weak-signal message is shown only while the strength is LOW.
        if (strength == SignalStrength.LOW) LowSignalStrengthMessage()
    }
}
