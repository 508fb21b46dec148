/*
 * Plays a Lottie animation from a raw resource, looping between the given orb state's markers at
 * that state's speed. The drawn frame always follows the shared animatable's progress.
 */
package app.chat.orb

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun PhoenixTextChatOrb(
    modifier: Modifier,
    state: PhoenixOrbState,
    rawResId: Int
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawResId))
    val lottieAnimatable = rememberLottieAnimatable()

    // Loops the animation between the state's start and stop markers, continuing from the current progress.
    LaunchedEffect(composition, state) {

        val options = LottieClipSpec.Markers(
            min = state.startEvent,
            max = state.stopEvent
        )

        // When the state changes or the composition finishes loading, the running animate call is
        // cancelled and a new one starts. Passing the current progress avoids a jump, and Static's
        // speed of 0.0 keeps the frame from advancing.
        lottieAnimatable.animate(
            composition = composition,
            iterations = Int.MAX_VALUE,
            speed = state.speed,
            clipSpec = options,
            initialProgress = lottieAnimatable.progress,
        )
    }

    LottieAnimation(
        composition = lottieAnimatable.composition,
        progress = { lottieAnimatable.progress },
        modifier = modifier
    )
}
