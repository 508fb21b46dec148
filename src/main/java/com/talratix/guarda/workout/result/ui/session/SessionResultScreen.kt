/*
 * Renders the session result from the view model's state in one centred column: a title taken from
 * the session details or, failing those, the result's workout, then a star line when the result
 * has stars to earn, then a Done button that hands control back to the view model.
 */
package com.talratix.guarda.workout.result.ui.session

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTypography
import com.talratix.guarda.R

/**
 * A workout session's result (the workoutSessionResult destination): the workout's name, the stars the session
 * earned of its workout's, and Done.
 */
@Composable
fun SessionResultScreen(viewModel: SessionResultViewModel) {
    val ui = viewModel.state.value
    // Stays null until the view model holds a result, and while it is null the star line is left
    // out.
    val stars = ui.sessionResult?.sessionStars
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        (ui.sessionDetails ?: ui.sessionResult?.workout)?.let {
            Text(it.name, color = LocalAppColors.current.textPrimary, style = LocalTypography.current.titleLarge)
        }
        // A max of zero means the workout offers no stars, so no "0 of 0" line is shown; with
        // achieved 2 and max 3 the string receives 2 and 3.
        if (stars != null && stars.max > 0) {
            Text(stringResource(R.string.workout_completed_stars, stars.achieved, stars.max),
                color = LocalAppColors.current.textPrimary, style = LocalTypography.current.titleSmall)
        }
        Button(onClick = viewModel::onDone) { Text(stringResource(R.string.button_done)) }
    }
}
