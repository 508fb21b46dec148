package app.session.logic

import app.sessions.SessionWithExercisesDao
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.collections.ExerciseIcon
import app.session.dto.NewLevelMessage
import app.session.dto.SessionTaskPreview
import app.session7.WelsaRo
import com.talratix.guarda.domain.exercises.exerciseinfo.ExerciseUiType

/**
 * Builds the preview from the session configuration stored in SessionWithExercisesDao.
 */
class GetWelsaRoUseCase(
    private val sessionConfigsRepository: SessionWithExercisesDao,
    private val appSharedPreferences: AppSharedPreferences
) {

    /**
     * The preview is read only from stored data and the therapist picture preference. No API call
     * is made.
     */
    suspend operator fun invoke(): WelsaRo {
        val sessionConfigs = sessionConfigsRepository.getSessionConfigs()
        val physicalTherapistPictureUrl = appSharedPreferences.therapistProfilePicture
        val newLevelMessageTitle = sessionConfigs.sessionConfigs.newLevelMessageTitle
        val newLevelMessageBody = sessionConfigs.sessionConfigs.newLevelMessageBody
        // An exercise counts as a new outcome only when the exercise is first-time and the session
        // is not. ExerciseUiType.valueOf throws for a stored name that is not one of its
        // constants, and a null ui type passes null.
        return WelsaRo(
            therapistImage = physicalTherapistPictureUrl,
            goal = sessionConfigs.sessionConfigs.goal,
            order = sessionConfigs.sessionConfigs.sessionOrder,
            // The message is only shown when both title and body are present
            newLevelMessage = if (!newLevelMessageTitle.isNullOrEmpty() && !newLevelMessageBody.isNullOrEmpty())
                NewLevelMessage(newLevelMessageTitle, newLevelMessageBody) else null,
            activities = sessionConfigs.exercisesConfigs.map { exercise ->
                SessionTaskPreview(
                    image = exercise.imageRes,
                    name = exercise.nameRes,
                    isFirstTime = exercise.isFirstTime,
                    isNewOutcome = sessionConfigs.sessionConfigs.isFirstTime.not() && exercise.isFirstTime,
                    infoItems = ExerciseIcon.createInfoItems(
                        exerciseUiType = exercise.exerciseUiType?.let { ExerciseUiType.valueOf(it) },
                        reps = exercise.reps
                    )
                )
            },
            totalStars = sessionConfigs.sessionConfigs.totalStars,
            firstTime = sessionConfigs.sessionConfigs.isFirstTime
        )
    }

}
