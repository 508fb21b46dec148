/*
 * Plays the bundled loader animation from a raw resource, stretched to fill the modifier's bounds,
 * while isVisible is true.
 */
package app.ui.components4

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieLoader(
    modifier: Modifier,
    isVisible: Boolean,
) {
    // composition stays null until the raw resource is parsed, and nothing is drawn until then.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.lottie_loader))
    // isVisible is passed as isPlaying, so false pauses on the current frame instead of hiding the
    // view. Iterations keeps the library default of one.
    val logoProgress = animateLottieCompositionAsState(composition, isVisible)
    // Progress is read inside a lambda, so new frames do not recompose LottieLoader.
    LottieAnimation(
        modifier = modifier,
        composition = composition,
        progress = { logoProgress.progress },
        contentScale = ContentScale.FillBounds
    )

}
