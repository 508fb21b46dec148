/*
 * Builds the workout preview list by adding items to a LazyListScope when invoked. All data and
 * callbacks come in through the constructor. Each invoke emits, in a fixed order, the level card,
 * title, trainer notes, equipment, the exercise header, overview and rows, a bottom spacer, and
 * the earn-stars item. Every item except the bottom spacer is added only when its data is present.
 * Because the class is a Function1, an instance can be passed wherever a (LazyListScope) -> Unit
 * is expected.
 */
package app.session9

import androidx.compose.foundation.lazy.LazyListScope
import com.talratix.guarda.domain.Level
import app.ui.dimens11.Dimens
import app.pair.itemSpacer as verticalSpacer
import app.compose4.ExerciseItem
import app.model3.Equipment
import app.model3.Exercise2 as Exercise
class WorkoutPreviewContent(
    val level: Level?,
    val title: String?,
    val hasTrainer: Boolean,
    val trainerName: String,
    val trainerNotesKey: String,
    val trainerThumbnailUrl: String,
    val equipment: List<Equipment>,
    val exercises: List<Exercise>,
    val bonusStars: Int?,
    val isInteractive: Boolean,
    val onExerciseClick: (Exercise) -> Unit,
    val numberOfStars: Int?,
    val sessionKey: String,
    val nameResourceKey: String,
    val durationInSeconds: Int,
    val maxStars: Int?,
    val onTrackFavoriteEvent: (Boolean) -> Unit,
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(scope: LazyListScope) {
        // The level card appears only with a non-null level, and its count is the number of
        // exercises.
        if (level != null) {
            scope.item(
                content = {
                    ExerciseCardItem(
                        level = level,
                        count = exercises.size,
                        sessionKey = sessionKey,
                        nameResourceKey = nameResourceKey,
                        isInteractive = isInteractive,
                        maxStars = maxStars,
                        durationInSeconds = durationInSeconds,
                        onTrackFavoriteEvent = onTrackFavoriteEvent
                    )
                }
            )
        }

        // Null or empty titles are skipped, but a blank title such as " " is still shown.
        if (!title.isNullOrEmpty()) {
            scope.item(content = { WorkoutPreviewTitle(title = title) })
        }

        // Only hasTrainer decides this item, so empty trainer strings still produce a trainer
        // notes item.
        if (hasTrainer) {
            scope.item(content = {
                TrainerNotesItem(
                    trainerNotesKey = trainerNotesKey,
                    trainerThumbnailUrl = trainerThumbnailUrl,
                    trainerName = trainerName
                )
            })
        }

        if (equipment.isNotEmpty()) {
            scope.item(content = {
                EquipmentSection(equipment = equipment)
            })
        }

        // With no exercises, the header, overview, spacing and per-exercise rows are all left out.
        if (exercises.isNotEmpty()) {
            scope.item(content = { ExercisesSectionHeader() })

            scope.item(content = {
                ExercisesOverview(
                    exercises = exercises,
                    isInteractive = isInteractive
                )
            })

            // This spacing separates the overview from the per-exercise rows.
            scope.verticalSpacer(Dimens.exerciseListSpacing)

            // Items are looked up by index; no key and no content type.
            scope.items(exercises.size, null, { null }) { index ->
                ExerciseItem(
                    exercise = exercises[index],
                    count = bonusStars,
                    onExerciseClick = onExerciseClick,
                )
            }
        }

        // This spacer is added even with no exercises, and it always comes before the earn-stars
        // item.
        scope.verticalSpacer(Dimens.bottomSpacing)

        // A null, zero or negative count hides the item, while a count of 3 shows
        // EarnStarsItem(3).
        if (numberOfStars != null && numberOfStars > 0) {
            scope.item(content = { EarnStarsItem(numberOfStars) })
        }
    }
}
