/*
 * Loads a Lottie animation from a raw resource, plays it twice, and centers it above the
 * rotate-phone title. An effect keyed on the composition and the animated progress calls the
 * caller's callback once the progress reaches its end.
 */
package workout.rotatephone.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTypography
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talratix.guarda.R

/**
 * The ask to turn the phone sideways over the loading animation; [onLoadWorkoutFinished] runs once
 * the animation has played through.
 */
@Composable
fun WorkoutRotatePhoneScreenContent(onLoadWorkoutFinished: () -> Unit) {
    // The composition is null until the raw resource has been parsed, and the animation and effect
    // below both have to cope with that.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_loader))
    val progress by animateLottieCompositionAsState(composition, iterations = 2)
    // Because progress is a key, the effect restarts on every progress change, so the end check
    // runs again each time.
    LaunchedEffect(composition, progress) {
        // The null check keeps a missing composition from counting as finished.
        if (composition != null && progress == 1f) onLoadWorkoutFinished()
    }
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
        // Passing progress as a lambda lets the animation read the current value each time it
        // draws.
        LottieAnimation(composition, { progress }, Modifier.size(160.dp))
        Text(stringResource(R.string.workout_rotate_phone_title), color = LocalAppColors.current.textPrimary,
            style = LocalTypography.current.titleMedium)
    }
}
