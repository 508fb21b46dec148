package app.ui.session

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.sessionsetup.ThrottledButton
import app.ui.resources.LocalFallbackImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult

/**
 * With SpaceBetween and a full-width modifier from the caller, the first button sits at the start
 * edge and the second at the end edge.
 */
@Composable
fun AnimatedVisibilityScope.SessionActionButtonsContent(
    onReplayDemoClick: () -> Unit,
    onLeaveSessionClick: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
    ) {
        ThrottledButton(
            drawableResId = 2131231588,
            onClick = { onReplayDemoClick() },
        )
        ThrottledButton(
            drawableResId = 2131231368,
            onClick = { onLeaveSessionClick() },
        )
    }
}

@Composable
fun LottieOrImageContent(
    showImage: Boolean,
    composition: LottieCompositionResult,
    progress: FloatState,
) {
    if (showImage) {
        Image(
            painter = painterResource(LocalFallbackImage.current.drawableRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    } else {
        // composition.value stays null until the Lottie composition has loaded.
        LottieAnimation(
            composition = composition.value,
            // remembered once, without keys
            progress = remember { { progress.floatValue } },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
