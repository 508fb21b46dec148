/*
 * Shows a Lottie animation from a raw resource above a centered text label, and calls a callback
 * once playback progress reaches 1. When fullscreen is requested and the context is an Activity,
 * it first paints the window's decor view black and builds an insets controller chosen by SDK
 * level, then calls it with fixed arguments. RotatePhoneAnimationLottie loads the composition,
 * tracks progress and fires the finish callback. The outer function only lays out the column and
 * passes rawRes, iterations and the callback through.
 */
package app.badges4

import com.talratix.guarda.R
import F2.F_2
import F2.W0_2
import android.app.Activity
import android.os.Build
import android.view.View
import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.banner.ErrorBanner
import app.compose.screen.ThemeLocals
import app.provider.LazyValueProvider
import app.provider2.StringFieldAppender
import app.ui.dimens11.Dimens
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun RotatePhoneAnimation(
    modifier: Modifier = Modifier,
    rawRes: Int = R.raw.now_loading,
    onFinishAnimationAction: () -> Unit,
    textStyle: TextStyle = ThemeLocals.typography.current.labelLarge,
    color: Color,
    contentDescription: Int = R.string.now_loading,
    iterations: Int = 2,
    fullscreen: Boolean = true,
) {
    val context = LocalContext.current
    // Any context that is not itself an Activity instance, such as a ContextWrapper, gives null
    // here, so the whole fullscreen block is skipped.
    val window = (context as? Activity)?.window

    // Fullscreen
    if (fullscreen && window != null) {
        // This block sits in the composable body rather than in an effect, so it runs again on
        // every recomposition while fullscreen is true.
        val view: View? = window.decorView
        if (view != null) {
            view.setBackgroundColor(context.getColor(android.R.color.black))

            val controller = F_2(view)
            // There are three branches: API 35 and up, API 30 to 34, and below 30. Each branch
            // gets the same window and controller.
            val insetsController: W0_2.g_2 = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> {
                    W0_2.f_2(
                        window,
                        controller,
                    )
                }

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    W0_2.d_2(
                        window,
                        controller,
                    )
                }

                else -> {
                    W0_2.c_2(
                        window,
                        controller,
                    )
                }
            }

            insetsController.f(2)
            insetsController.a(519)
        }
    }

    // remember keeps a single LazyValueProvider instance across recompositions.
    ErrorBanner(banner = remember { LazyValueProvider(2) })

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(Dimens.sizeThirtyTwo),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The column centers both children vertically, with the animation stacked above the text.
        RotatePhoneAnimationLottie(rawRes, iterations, onFinishAnimationAction)
        // contentDescription is a string resource id passed on here, not the text itself.
        Text(
            text = StringFieldAppender.b(Dimens.indicatorSize, contentDescription, Modifier),
            color = color,
            textAlign = TextAlign.Center,
            style = textStyle,
        )
    }
}

@Composable
fun RotatePhoneAnimationLottie(
    @RawRes rawRes: Int,
    iterations: Int,
    onFinishAnimationAction: () -> Unit,
) {
    // The composition loads asynchronously, so composition.value is null until the raw resource is
    // parsed.
    val composition = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(rawRes),
    )

    // This progress state is only used to detect the end of playback.
    val progress = animateLottieCompositionAsState(
        composition = composition.value,
        iterations = iterations,
    )

    // This overload takes the composition and iterations but not the progress above, so it drives
    // its own playback of the same length.
    LottieAnimation(
        composition = composition.value,
        modifier = Modifier.size(Dimens.lottieSize),
        iterations = iterations,
        alignment = Alignment.Center,
        contentScale = ContentScale.Inside,
    )

    // The effect is keyed on the progress value, so it restarts on each change. The callback fires
    // when progress becomes exactly 1F, not on later recompositions while it stays there.
    LaunchedEffect(progress.value) {
        if (progress.value == 1F) {
            onFinishAnimationAction()
        }
    }
}
