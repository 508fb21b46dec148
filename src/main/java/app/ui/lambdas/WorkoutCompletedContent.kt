package app.ui.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import app.workout.completed.WorkoutCompletedViewModel
import com.talratix.guarda.R

/**
 * The workout's completion screen (the workout_complete route): the stars the session earned of its
 * workout's, the bonus stars, and how many of the workout's exercises were done, while the view model
 * waits before the submission opens.
 */
@Composable
fun WorkoutCompletedContent(viewModel: WorkoutCompletedViewModel) {
    val ui = viewModel.state.value
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.workout_completed_title),
            color = LocalAppColors.current.textPrimary, style = LocalTypography.current.titleLarge)
        if (ui.sessionStarsMax > 0) {
            Text(stringResource(R.string.workout_completed_stars, ui.sessionStarsAchieved, ui.sessionStarsMax),
                color = LocalAppColors.current.textPrimary, style = LocalTypography.current.titleSmall)
        }
        ui.sessionStarsBonus?.let {
            Text(stringResource(R.string.workout_completed_bonus_stars, it),
                color = LocalAppColors.current.textPrimary, style = LocalTypography.current.titleSmall)
        }
        if (ui.completedExercises != null && ui.totalExercises != null) {
            Text(stringResource(R.string.workout_completed_exercises, ui.completedExercises, ui.totalExercises),
                color = LocalAppColors.current.textPrimary, style = LocalTypography.current.titleSmall)
        }
    }
}
