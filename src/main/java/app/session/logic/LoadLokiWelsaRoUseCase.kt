/*
 * Loads the Loki session-preview moment, built only from the current session's configuration and
 * the stored session id. execute reads the session and exercise configs and lowercases the
 * prescribed exercise codes. It fills a CurrentSession with level, duration, goal text and total
 * stars, then passes a WelsaRoMoment to the player's load.
 */
package app.session.logic

import app.sessions.SessionWithExercisesDao
import app.storage.bloom.BloomSessionPreferences
import app.session.model.CurrentSession
import com.talratix.guarda.loki.LokiAudioPlayer
import com.talratix.guarda.loki.moments.Moment.ExerciseMoment
import localization.LocalizedStrings

/**
 * Use case responsible for loading and handling moments related to session previews.
 *
 * This class orchestrates loading of the session preview audio moment
 * from the configuration of the current session.
 */
class LoadLokiWelsaRoUseCase(
    private val lokiAudioPlayer: LokiAudioPlayer,
    private val bloomSessionPreferences: BloomSessionPreferences,
    private val sessionConfigsRepository: SessionWithExercisesDao,
    private val stringProvider: LocalizedStrings,
) {
    suspend fun execute() {
        val exerciseConfig = sessionConfigsRepository.getSessionConfigs()
        val sessionUuid = bloomSessionPreferences.sessionId.get()
        val sessionConfigs = exerciseConfig.sessionConfigs
        val exercisesPrescribedCode = exerciseConfig.exercisesConfigs.map {
            it.code.lowercase()
        }

        // Duration is the configured seconds value passed as is, and the goal goes through the
        // localized string provider's format before it is sent.
        val currentSession = CurrentSession(
            sessionUuid = sessionUuid,
            exercisesPrescribedCode = exercisesPrescribedCode,
            level = sessionConfigs.level,
            duration = sessionConfigs.sessionDurationInSeconds,
            sessionGoal = stringProvider.format(sessionConfigs.goal),
            maxStars = sessionConfigs.totalStars
        )
        val previewStartMoment = ExerciseMoment.WelsaRoMoment(currentSession)
        lokiAudioPlayer.load(previewStartMoment)
    }
}
