/*
 * Shows one of two full-size visuals: a fallback image when showImage is true, otherwise a Lottie
 * animation whose frame follows an externally driven progress value.
 */
package app.ui.session

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.resources.LocalFallbackImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult

// Moved unchanged out of SwitchComposable.kt, whose SessionActionButtonsContent the session screen uses:
// LocalFallbackImage stands nowhere in the tree.

@Composable
fun LottieOrImageContent(
    showImage: Boolean,
    composition: LottieCompositionResult,
    progress: FloatState,
) {
    if (showImage) {
        // The drawable is read from the LocalFallbackImage composition local, and a null
        // contentDescription marks the image as decorative for accessibility.
        Image(
            painter = painterResource(LocalFallbackImage.current.drawableRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    } else {
        // progress.floatValue is read inside the lambda rather than here, so progress changes need
        // not recompose this function.
        LottieAnimation(
            composition = composition.value,
            // remembered once, without keys
            progress = remember { { progress.floatValue } },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
