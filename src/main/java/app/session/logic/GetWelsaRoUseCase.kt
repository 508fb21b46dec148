/*
 * Builds the WelsaRo preview of the session that is stored locally. It reads the first stored
 * session with its exercises, takes the therapist picture from preferences, and maps the session
 * fields plus each exercise into a SessionTaskPreview with info items.
 */
package app.session.logic

import app.sessions.SessionWithExercisesDao
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.session.dto.NewLevelReachedMessage
import app.session.dto.SessionTaskPreview
import app.session7.WelsaRo
import com.talratix.guarda.domain.exercises.exerciseinfo.ExerciseUiType
import exercise.info.ExerciseInfoItemsFactory

class GetWelsaRoUseCase(
    private val sessionConfigsRepository: SessionWithExercisesDao,
    private val appSharedPreferences: AppSharedPreferences
) {

    suspend operator fun invoke(): WelsaRo {
        // The one session kept (the next session's load replaces it).
        val sessionConfigs = sessionConfigsRepository.getSessionsWithExercises().first()
        // The therapist picture comes from preferences, not from the stored session.
        val physicalTherapistPictureUrl = appSharedPreferences.therapistProfilePicture
        val newLevelMessageTitle = sessionConfigs.sessionConfigs.newLevelMessageTitle
        val newLevelMessageBody = sessionConfigs.sessionConfigs.newLevelMessageBody
        // An exercise counts as new only when it is first-time in a session that is not itself
        // first-time; a session with isFirstTime false and an exercise with true gives isNew true,
        // while both true give false. The UI type is parsed with valueOf, so a stored name must
        // match an ExerciseUiType constant exactly, and reps are passed as the current hurdles.
        return WelsaRo(
            therapistPictureUrl = physicalTherapistPictureUrl,
            sessionGoalRes = sessionConfigs.sessionConfigs.goal,
            sessionDurationInSeconds = sessionConfigs.sessionConfigs.sessionDurationInSeconds,
            // The message is only shown when both title and body are present
            sessionNewLevelReachedMessage = if (!newLevelMessageTitle.isNullOrEmpty() && !newLevelMessageBody.isNullOrEmpty())
                NewLevelReachedMessage(newLevelMessageTitle, newLevelMessageBody) else null,
            sessionTasksPreview = sessionConfigs.exercisesConfigs.map { exercise ->
                SessionTaskPreview(
                    iconRes = exercise.imageRes,
                    nameRes = exercise.nameRes,
                    isFirstTime = exercise.isFirstTime,
                    isNew = sessionConfigs.sessionConfigs.isFirstTime.not() && exercise.isFirstTime,
                    additionalInfoItems = ExerciseInfoItemsFactory.createInfoItems(
                        uiType = exercise.exerciseUiType?.let { ExerciseUiType.valueOf(it) },
                        currentHurdles = exercise.reps
                    )
                )
            },
            sessionTotalStars = sessionConfigs.sessionConfigs.totalStars,
            isFirstTime = sessionConfigs.sessionConfigs.isFirstTime
        )
    }

}
