/*
 * Builds the Loki session-end moment from the server's session summary, the stored per-exercise
 * results and optional questionnaire answers, then loads it through one of two player paths. The
 * summary supplies the duration, performance, strength and star totals. Each result entity becomes
 * an ExerciseInSession, including whether it was restarted, and the questionnaire fills the
 * quality and feedback fields. A feature toggle together with the caller's useBilateral flag
 * chooses between bilateralLoad and load, and an analytics event is tracked when the user turned
 * bilateral off.
 */
package app.session.logic

import app.flags.FeatureToggles
import app.storage.bloom.BloomSessionPreferences
import app.session.model.CurrentSession
import app.session.model.ExerciseInSession
import app.loki.events.LokiEvents
import com.talratix.guarda.loki.LokiAudioPlayer
import com.talratix.guarda.loki.moments.Moment.ExerciseMoment
import com.talratix.guarda.storage.database.tables.exercises.SessionExerciseResultsEntity
import questionnaire3.QuestionnaireData
import session.results.SessionResultsResponse
import app.chip.ToggleReason

/**
 * Use case responsible for loading Loki session results audio moments.
 *
 * This class orchestrates loading of session-related audio cues to
 * deliver information on the exercise results and overall session.
 */
class LoadLokiSessionResultsUseCase(
    private val lokiAudioPlayer: LokiAudioPlayer,
    private val bloomSessionPreferences: BloomSessionPreferences,
    private val analytics: LokiEvents,
    private val lokiConfigs: FeatureToggles
) {
    /**
     * Executes Loki audio for "session-end" moment.
     */
    @Suppress("CyclomaticComplexMethod")
    suspend fun loadSessionResults(
        session: QuestionnaireData?,
        sessionSummary: SessionResultsResponse,
        exerciseResults: List<SessionExerciseResultsEntity>,
        useBilateral: Boolean,
    ) {
        val sessionUuid = bloomSessionPreferences.sessionId.get()
        // Seconds are multiplied as a Long and narrowed with toInt() below, so 90 seconds becomes
        // 90000 ms.
        val sessionDurationMs = sessionSummary.sessionDurationInSeconds * 1000L
        // Performance is read as a percentage and scaled to a fraction, so 85 becomes 0.85f. A
        // null performance stays null.
        val performanceScore = sessionSummary.performance?.toFloat()?.div(100)

        val exercisesInSession = exerciseResults.map {
            ExerciseInSession(
                exerciseName = it.name,
                exerciseCode = it.code.lowercase(),
                exerciseOrder = it.order,
                exerciseStartDateTime = it.rawBeginDate,
                exerciseUi = it.exerciseUiType,
                skipReason = it.skipReason,
                currentResult = it.effectiveLevel,
                lokiMessagePlayed = it.lokiMessagePlayed,
                maxStars = it.maxStars,
                starsAchieved = it.starsAchieved,
                restarted = it.wasRestarted
            )
        }

        // A null questionnaire leaves quality, reasons, free text, fatigue and symptom reports all
        // null, while the summary fields are still set.
        val currentSession = CurrentSession(
            sessionUuid = sessionUuid,
            exercisesInSession = exercisesInSession,
            duration = sessionDurationMs.toInt(),
            sessionPerformance = performanceScore,
            quality = session?.quality,
            lowQualityReasons = session?.selectedReasons?.map(ToggleReason::getReason),
            feedbackFreeText = session?.feedbackText,
            reportFatigue = session?.fatigueReport,
            reportSymptom = session?.symptomReport,
            strengthMaxLevel = sessionSummary.maxStrengthLevel,
            maxStars = sessionSummary.sessionMaxStars,
            starsAchieved = sessionSummary.sessionStarsAchieved
        )
        val sessionEndMoment = ExerciseMoment.SessionEndMoment(
            currentSession = currentSession,
        )
        val phoenixBilateralEnabled = lokiConfigs.isPhoenixBilateralEnabled()
        // With the toggle on and useBilateral true, bilateralLoad is used. With the toggle on and
        // useBilateral false, the bilateral-disabled event is tracked and then load is used. With
        // the toggle off, load is used with no event, whatever useBilateral is.
        when {
            phoenixBilateralEnabled && useBilateral -> {
                lokiAudioPlayer.bilateralLoad(sessionEndMoment)
            }
            lokiConfigs.isPhoenixBilateralEnabled() -> {
                analytics.trackLokiEvent(
                    sessionEndMoment,
                    "MA_loki_bilateral_disabled_by_user",
                    hashMapOf(),
                )
                lokiAudioPlayer.load(sessionEndMoment)
            }
            else -> {
                lokiAudioPlayer.load(sessionEndMoment)
            }
        }
    }
}
