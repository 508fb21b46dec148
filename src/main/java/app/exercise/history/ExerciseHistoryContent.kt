/*
 * Composes the exercise history screen from the view model's state and the navigation route. The
 * title comes from the route's exerciseName rather than the state, so it shows even while loading
 * or on error. Below the header, loading takes precedence over error. Only when neither holds are
 * the history block and the video card shown, each behind its own flag. The information dialog is
 * a separate composable, and the caller controls whether it shows through setVisibility.
 */
package app.exercise.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.compose.page.ExerciseHistory
import app.compose.screen.ThemeLocals.LocalAppColors
import app.session.ui2.showVideoInfoCard
import app.ui.dimens11.Dimens
import com.talratix.guarda.R

/**
 * The exercise history destination's body: the exercise's name with a back button, then its history (stars earned
 * and time spent) and its video card, whose tap plays the video full screen.
 */
@Composable
fun ExerciseHistoryContent(
    backStackEntry: NavBackStackEntry,
    onBack: () -> Unit,
    viewModel: ExerciseHistoryViewModel,
) {
    val state = viewModel.state.value
    val title = backStackEntry.toRoute<ExerciseHistory>().exerciseName
    // The whole column scrolls, so a long history plus the video card can grow past the screen
    // height without being clipped.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            Text(text = title, color = LocalAppColors.current.textPrimary)
        }
        when {
            // Order matters here: isLoading is checked first, so a state with both flags set shows
            // the spinner. The error text appears only once loading is false.
            state.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            state.hasError -> Text(
                text = stringResource(R.string.exercise_history_error),
                modifier = Modifier.padding(horizontal = Dimens.contentSpacing),
                color = LocalAppColors.current.textPrimary,
            )
            else -> {
                // The history block and the video card depend on separate flags, so either can
                // show without the other.
                if (state.isToShowExerciseHistory) {
                    Column(Modifier.padding(horizontal = Dimens.contentSpacing)) {
                        // Each total is drawn only when it is non-null, so a missing value drops
                        // its line instead of printing a placeholder.
                        state.totalStars?.let {
                            Text(stringResource(R.string.exercise_history_total_stars, it), color = LocalAppColors.current.textPrimary)
                        }
                        state.totalTimeSpent?.let {
                            // The string receives totalTimeSpent divided by 60, not the raw value.
                            Text(stringResource(R.string.exercise_history_time_spent, it / 60), color = LocalAppColors.current.textPrimary)
                        }
                    }
                }
                // The value is copied to a local so that the null check below can smart-cast it
                // for the card call.
                val videoInfo = state.videoInfo
                if (state.isToShowVideoInfo && videoInfo != null) {
                    // A missing description or URL falls back to an empty string, and the
                    // thumbnail goes in as the card's title parameter. The tap is bound to a view
                    // model method reference, so the video navigation stays in the view model.
                    showVideoInfoCard(
                        showPlaceholder = false,
                        description = videoInfo.description.orEmpty(),
                        title = videoInfo.thumbnail,
                        videoUrl = videoInfo.url.orEmpty(),
                        playVideo = viewModel::navigateToExerciseVideoActivity,
                    )
                }
            }
        }
    }
}

/** The history's information sheet, while the state says it shows: its title and text, closed by OK. */
@Composable
fun bottomSheet(uiState: ExerciseHistoryUiState, setVisibility: (Boolean) -> Unit) {
    // Returning early composes nothing, so a hidden sheet leaves the dialog out of composition
    // entirely.
    if (!uiState.isExerciseHistoryBottomSheetVisible) return
    // A tap outside and the OK button both only ask the caller to set visibility to false. The
    // dialog goes away once the state's flag changes.
    AlertDialog(
        onDismissRequest = { setVisibility(false) },
        confirmButton = { TextButton(onClick = { setVisibility(false) }) { Text("OK") } },
        title = { Text(stringResource(uiState.exerciseHistoryBottomSheetTitle)) },
        text = { Text(stringResource(uiState.exerciseHistoryBottomSheetSubtitle)) },
    )
}
