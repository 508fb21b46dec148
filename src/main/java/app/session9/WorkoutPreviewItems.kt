/*
 * Composables for the sections of the workout preview's list, each a plain Text, Row or Column
 * that takes its colours and type styles from LocalAppColors and LocalTypography. Fixed labels
 * come from app string resources, while server-given keys (title, trainer notes, equipment names
 * without a label) go through keyedStringResource. Durations arrive in seconds: ExerciseCardItem
 * and ExercisesOverview turn them into whole minutes by integer division, and ExercisesOverview
 * first sums them over the exercise list.
 */
package app.session9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.model3.Equipment
import app.model3.Exercise2 as Exercise
import app.ui.dimens11.Dimens
import app.ui.resources.keyedStringResource
import app.ui.workout.WorkoutFavoriteButton
import com.talratix.guarda.R
import com.talratix.guarda.domain.Level

/*
 * The sections of the workout preview's list (WorkoutPreviewContent), top to bottom.
 */

/** The workout's level, its exercise count and its duration in minutes, and its favourite toggle. */
@Composable
fun ExerciseCardItem(
    level: Level,
    count: Int,
    sessionKey: String,
    nameResourceKey: String,
    isInteractive: Boolean,
    maxStars: Int?,
    durationInSeconds: Int,
    onTrackFavoriteEvent: (Boolean) -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingMedium, vertical = Dimens.spacingSmall),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
    ) {
        // The level supplies its own label resource, so the text follows whatever level the caller
        // passes.
        Text(stringResource(level.labelResource), color = LocalAppColors.current.textSecondary, style = LocalTypography.current.bodySmall)
        // count is passed twice: once to choose the plural form, once as the number formatted into
        // it.
        Text(pluralStringResource(R.plurals.workout_preview_exercise_count, count, count),
            color = LocalAppColors.current.textSecondary, style = LocalTypography.current.bodySmall)
        // Integer division truncates: 359 seconds shows as 5 minutes, and anything under 60
        // seconds shows as 0.
        Text(stringResource(R.string.workout_preview_duration_minutes, durationInSeconds / 60),
            color = LocalAppColors.current.textSecondary, style = LocalTypography.current.bodySmall)
        // Read here because stringResource is composable and cannot be called inside the
        // non-composable semantics block below.
        val favoriteLabel = stringResource(R.string.workout_preview_favorite)
        // The resolved label becomes the button's content description for accessibility services.
        WorkoutFavoriteButton(Modifier.semantics { contentDescription = favoriteLabel }, sessionKey, onTrackFavoriteEvent)
    }
}

/** The workout's name. */
@Composable
fun WorkoutPreviewTitle(title: String) {
    // title is a key, not display text; keyedStringResource resolves it.
    Text(
        keyedStringResource(title),
        Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingMedium),
        color = LocalAppColors.current.textPrimary,
        style = LocalTypography.current.headlineSmall,
    )
}

/** The trainer's notes for this workout, under the trainer's name. */
@Composable
fun TrainerNotesItem(trainerNotesKey: String, trainerThumbnailUrl: String, trainerName: String) {
    // The trainer's name is stacked above the notes in one padded column.
    Column(Modifier.fillMaxWidth().padding(Dimens.spacingMedium)) {
        Text(trainerName, color = LocalAppColors.current.textPrimary, style = LocalTypography.current.titleSmall)
        // The notes arrive as a key and are resolved through keyedStringResource.
        Text(keyedStringResource(trainerNotesKey), color = LocalAppColors.current.textSecondary, style = LocalTypography.current.bodyMedium)
    }
}

/** What the workout needs, one item a line. */
@Composable
fun EquipmentSection(equipment: List<Equipment>) {
    Column(Modifier.fillMaxWidth().padding(Dimens.spacingMedium)) {
        // The section heading is a fixed resource; the items below it come from the list.
        Text(stringResource(R.string.workout_preview_equipment), color = LocalAppColors.current.textPrimary,
            style = LocalTypography.current.titleSmall)
        // An empty list leaves only the heading.
        equipment.forEach {
            // A bundled label resource wins; without one, the equipment's name is resolved as a
            // key.
            Text(it.labelResource?.let { label -> stringResource(label) } ?: keyedStringResource(it.name),
                color = LocalAppColors.current.textSecondary, style = LocalTypography.current.bodyMedium)
        }
    }
}

/** The heading over the exercise list. */
@Composable
fun ExercisesSectionHeader() {
    Text(
        stringResource(R.string.workout_preview_exercises),
        Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingMedium, vertical = Dimens.spacingSmall),
        color = LocalAppColors.current.textPrimary,
        style = LocalTypography.current.titleSmall,
    )
}

/** The exercises' total time, their count and the time spent resting between them. */
@Composable
fun ExercisesOverview(exercises: List<Exercise>, isInteractive: Boolean) {
    // Example: exercises of 45, 45 and 30 seconds sum to 120, shown below as 2 minutes; an empty
    // list gives 0.
    val exerciseSeconds = exercises.sumOf { it.durationInSec }
    // The rest figure is the sum of each exercise's preparation time and is passed on in seconds,
    // unconverted.
    val restSeconds = exercises.sumOf { it.preparationTimeInSec }
    // Three format arguments in order: exercise count, whole exercise minutes, rest seconds.
    Text(
        stringResource(R.string.workout_preview_exercises_overview, exercises.size, exerciseSeconds / 60, restSeconds),
        Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingMedium),
        color = LocalAppColors.current.textSecondary,
        style = LocalTypography.current.bodySmall,
    )
}

/** The stars the workout can earn. */
@Composable
fun EarnStarsItem(numberOfStars: Int) {
    // numberOfStars is formatted into the string as given; nothing here limits its range.
    Text(
        stringResource(R.string.workout_preview_earn_stars, numberOfStars),
        Modifier.fillMaxWidth().padding(Dimens.spacingMedium),
        color = LocalAppColors.current.textPrimary,
        style = LocalTypography.current.bodyMedium,
    )
}
