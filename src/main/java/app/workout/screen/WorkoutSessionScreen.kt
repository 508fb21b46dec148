package app.workout.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTypography
import com.talratix.guarda.R

/**
 * The whiteboard workout's (and the class's) frame over its [content]: the exercise's place in the workout (a
 * class, with no exercises, has none) and the time
 * left of its step on top; the pause or resume, next (or skip the rest) and finish buttons below, shown
 * while the workout is paused or the overlay is up (a tap on the screen shows or hides it); the 3 second
 * countdown before the workout starts or goes on.
 */
@Composable
fun WorkoutSessionScreen(
    isPaused: Boolean,
    isVoiceMuted: Boolean,
    isMusicMuted: Boolean,
    isTutorialVisible: Boolean,
    isOverlayVisible: Boolean,
    isRest: Boolean,
    isLastExercise: Boolean,
    countdownValue: Int,
    currentExercise: Int,
    totalExercises: Int,
    remainingSeconds: Int,
    onOverlayVisibilityChange: (Boolean) -> Unit,
    onPauseClick: () -> Unit,
    onResumeClick: () -> Unit,
    onMuteMusicClick: (() -> Unit)?,
    onMuteVoiceClick: () -> Unit,
    onNextExerciseClick: () -> Unit,
    onSkipRestClick: () -> Unit,
    onFinishClick: () -> Unit,
    showCountdown: Boolean,
    content: @Composable () -> Unit,
) {
    Box(Modifier.fillMaxSize().clickable { onOverlayVisibilityChange(!isOverlayVisible) }) {
        content()
        Row(
            Modifier.fillMaxWidth().align(Alignment.TopCenter).padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            if (totalExercises > 0) Text(stringResource(R.string.workout_exercise_progress, currentExercise, totalExercises),
                color = LocalAppColors.current.textPrimary, style = LocalTypography.current.titleSmall)
            Text("%d:%02d".format(remainingSeconds / 60, remainingSeconds % 60),
                color = LocalAppColors.current.textPrimary, style = LocalTypography.current.titleLarge)
        }
        if (isPaused || isOverlayVisible) {
            Row(
                Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                if (isPaused) {
                    TextButton(onClick = onResumeClick) { Text(stringResource(R.string.workout_resume)) }
                } else {
                    TextButton(onClick = onPauseClick) { Text(stringResource(R.string.workout_pause)) }
                }
                if (isRest) {
                    TextButton(onClick = onSkipRestClick) { Text(stringResource(R.string.workout_skip_rest)) }
                } else if (!isLastExercise) {
                    TextButton(onClick = onNextExerciseClick) { Text(stringResource(R.string.workout_next)) }
                }
                TextButton(onClick = onFinishClick) { Text(stringResource(R.string.workout_finish)) }
            }
        }
        if (showCountdown) {
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)), contentAlignment = Alignment.Center) {
                Text(countdownValue.toString(), color = Color.White, fontSize = 64.sp)
            }
        }
    }
}
