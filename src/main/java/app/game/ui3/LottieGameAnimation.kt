/*
 * Plays a Lottie animation loaded from a raw resource and sizes it either to the parent's full
 * width or to a fixed ring-sized box. The composition is loaded once, and a separate animatable
 * drives playback. The drawing call reads the animatable's composition and progress, not the
 * loaded composition directly. So nothing is drawn until the launched effect has started the
 * animatable with a composition.
 */
package app.game.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import N6.o
import androidx.annotation.RawRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import animation.compositionAspectRatio
import app.ui.dimens11.Dimens
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import design.dimens.RingDefaults
import t0.d_2

/**
 * With numberOfLoops of zero or less, animate is never called, so the animatable never receives a
 * composition. composeOptions is passed through unchanged as the clip spec.
 */
@Composable
public fun LottieGameAnimation(
    @RawRes animationRes: Int,
    adjustAspectRatio: Boolean,
    composeOptions: o.a_2,
    playbackSpeed: Float,
    numberOfLoops: Int,
) {
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
    val lottieAnimatable = rememberLottieAnimatable()
    if (numberOfLoops > 0 ) {
        // The keys restart playback whenever any of them changes. For example, composition.value
        // starts as null and changes once the raw resource is parsed, which relaunches animate
        // with the loaded composition.
        LaunchedEffect(composition.value, composeOptions, playbackSpeed, numberOfLoops) {
            lottieAnimatable.animate(
                composition = composition.value,
                iterations = numberOfLoops,
                speed = playbackSpeed,
                clipSpec = composeOptions,
            )
        }
    }
    // The progress lambda is read at draw time, so advancing frames redraw the animation without
    // recomposing this function.
    LottieAnimation(
        composition = lottieAnimatable.composition,
        progress = { lottieAnimatable.progress },
        modifier =
        if (adjustAspectRatio) {
            d_2.a(composition.value.compositionAspectRatio(), Modifier.fillMaxWidth(1f), false)
        } else {
            // The fixed-size branch uses the ring dimensions plus a bottom gap of
            // Dimens.sizeEight.
            Modifier.height(RingDefaults.AnimationSize).width(RingDefaults.AnimationWidth)
                .padding(bottom = Dimens.sizeEight)
        },
    )
}
