/*
 * Plays a full-screen Lottie animation from a raw resource and asks the caller to hide it once
 * playback reaches the end. The caller owns visibility: isVisible only fades the drawing in and
 * out, and onHideTutorial is how this composable asks the caller to turn it off.
 */
package app.academy.tutorial

import com.talratix.guarda.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun showTutorialOverlay(
    isVisible: Boolean,
    onHideTutorial: () -> Unit
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.mwebinar))
    // Progress is animated here, outside AnimatedVisibility, so it advances while this composable
    // is composed, whether or not the overlay is shown.
    val progress by animateLottieCompositionAsState(composition = composition, iterations = 2)

    // Hide the tutorial once the animation has played to the end
    LaunchedEffect(progress) {
        if (progress >= 1f) {
            onHideTutorial()
        }
    }

    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        LottieAnimation(
            modifier = Modifier.fillMaxSize(),
            composition = composition,
            progress = { progress }
        )
    }
}
