package app.ui.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.content.LoadingScreen
import app.workout.whiteboard.WhiteboardWorkoutUiState
import app.workout.whiteboard.WhiteboardWorkoutViewModel
import app.workout3.StatsCard
import app.workout3.WorkoutPlayer
import com.talratix.guarda.R

/**
 * The whiteboard workout's current step: during the rest before an exercise, that exercise's name; while
 * it plays, its video (Media3, WorkoutPlayer) beside its stats (StatsCard: the exercise, its equipment, the
 * time it lasts and the stars it can earn).
 */
@Composable
fun WorkoutSessionContent(ui: WhiteboardWorkoutUiState, viewModel: WhiteboardWorkoutViewModel) {
    val exercise = viewModel.exercises.getOrNull(ui.current)
    WorkoutStateContent(
        exerciseState = ui.currentState,
        restContent = {
            Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                Text(stringResource(R.string.workout_rest_next), color = LocalAppColors.current.textSecondary,
                    style = LocalTypography.current.titleSmall)
                Text(exercise?.name.orEmpty(), color = LocalAppColors.current.textPrimary,
                    style = LocalTypography.current.headlineMedium)
            }
        },
        exerciseContent = {
            Row(Modifier.fillMaxSize().padding(top = 56.dp)) {
                Box(Modifier.weight(2f).fillMaxSize()) {
                    WorkoutPlayer(
                        isHighlighted = false,
                        onProvideVideoIsPlaying = { ui.isWorkoutRunning },
                        onEnded = {},
                        onProvideVideoUri = { exercise?.video.orEmpty() },
                    )
                }
                Box(Modifier.weight(1f).fillMaxSize()) {
                    StatsCard(
                        onProvideTargetTicksPlay = { (exercise?.durationInSec ?: 0) * 1000L },
                        onProvideTicks = null,
                        onProvideStarsCount = null,
                        onProvideEquipment = { exercise?.equipment.orEmpty() },
                        onProvideEquipmentResIdName = { equipment -> equipment.name },
                        onProvideName = { exercise?.name.orEmpty() },
                        onProvideStars = { 0 },
                    )
                }
            }
        },
        recoverContent = { LoadingScreen() },
    )
}
