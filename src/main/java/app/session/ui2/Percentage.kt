package app.session.ui2

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals

/**
 * Shows an exercise result in a centered column. Strength exercises get a label line above a
 * weight value; other exercises get a bare percentage.
 */
@Composable
fun PercentageText(isStrengthExercise: Boolean, result: Int) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // For a strength exercise the number is formatted into the weight string resource;
        // otherwise a result of 75 becomes "75%".
        val extraString = if (isStrengthExercise) {
            stringResource(R.string.snap_to_rep_weight_kilos, result)
        } else {
            "$result%"
        }

        if (isStrengthExercise) {
            Text(
                text = stringResource(R.string.my_session_exercise_max_snap_to_rep),
                color = ThemeLocals.colors.current.secondary,
                style = ThemeLocals.typography.current.bodySmall
            )
        }
        // The value uses the primary color and the alternate typography, while the label above it
        // uses the secondary color.
        Text(
            text = extraString,
            color = ThemeLocals.colors.current.primary,
            style = ThemeLocals.typographyAlt.current.bodyMedium
        )
    }
}
