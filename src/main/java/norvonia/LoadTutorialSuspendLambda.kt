/*
 * Chooses the tutorial story list for an exercise and tutorial type, then passes it to
 * updateStories. Every builder receives the audio player's getMediaDuration as a function
 * reference, and the Pause type sets a flag for the knack and urge builders.
 */
package norvonia

import app.tutorial.mappers.buildUrgeTips
import app.tutorial.mappers.getBreathingTutorialStories
import app.tutorial.mappers.getKnackStories
import app.tutorial.mappers.getPelvicTiltsTutorialStories
import app.tutorial.mappers.loadShortUrgeTips
import com.talratix.guarda.domain.exercises.ExerciseCode
import com.talratix.guarda.game.ui.tutorials.provider.NorvoNiaType
import ui.utils.isUrge

internal suspend fun NorvoNiaStoriesViewModel.loadTutorial(
    exerciseCode: ExerciseCode,
    tutorialType: NorvoNiaType,
) {
    val player = tutorialStoriesAudioPlayer
    // The exact exercise codes are tested before isUrge, so those three always use their own
    // builders. A code that matches no branch yields an empty list.
    val list = when {
        exerciseCode == ExerciseCode.KNACK ->
            getKnackStories(player::getMediaDuration, tutorialType == NorvoNiaType.Pause)
        exerciseCode == ExerciseCode.PELVIC_TILTS -> getPelvicTiltsTutorialStories(player::getMediaDuration)
        exerciseCode == ExerciseCode.DIAPHRAGMATIC_BREATHING -> getBreathingTutorialStories(player::getMediaDuration)
        exerciseCode.isUrge() -> {
            when (tutorialType) {
                NorvoNiaType.Short -> loadShortUrgeTips(player::getMediaDuration)
                else -> buildUrgeTips(player::getMediaDuration, tutorialType == NorvoNiaType.Pause)
            }
        }
        else -> emptyList()
    }
    updateStories(list)
}
