package wearable.usecases

import api.ApiResult
import app.ext.logger
import app.ui.helpers.ErrorMapper
import com.talratix.guarda.domain.exercises.ExerciseCode
import com.talratix.guarda.domain.exercises.exerciseinfo.ExerciseUiType
import com.talratix.guarda.session.logic.programs.nextsession.uimodels.ExerciseType
import com.talratix.guarda.session.logic.programs.nextsession.uimodels.OutcomeType
import wearable.connection2.WearableConnectionState
import dates.isToday
import app.profile2.InsuranceInfoBody
import kotlinx.coroutines.flow.first
import mapping.toResult
import mapping.toSuccessResult
import preferences.FirmwareUpdateInfoFlow
import app.preferences2.WearablePreferences
import profile.InsuranceDataSource
import programs.toMultiSessionResult
import app.result.Result2 as DataResult
import app.result.ApiResultFallback as EmptyResult
import app.result.ApiResultFallback as MappingError
import app.session7.ExerciseConfigs
import app.session7.SessionConfigs
import app.sessions.SessionWithExercisesConfigs
import app.sessions.SessionWithExercisesDao
import triage.TriageDataSource

// The multi-session, insurance, firmware-update, stored-session and triage jobs that R8 merged
// into WearableRepository, moved here unchanged: their data sources (InsuranceDataSource,
// TriageDataSource, SessionWithExercisesDao, FirmwareUpdateInfoFlow) stand nowhere in the tree.
// WearableRepository keeps the legal documents and the learn more content.
class WearableRepositoryOtherJobs(private val dependency: Any, private val kind: Int) {

    /**
     * The dependency must be a SessionWithExercisesDao; any other type throws ClassCastException
     * at this cast.
     */
    suspend fun isMultiSessionProgram() =
        toMultiSessionResult((dependency as SessionWithExercisesDao).isMultiSessionProgram())

    suspend fun saveInsuranceInfo(body: InsuranceInfoBody) =
        (dependency as InsuranceDataSource).let { dataSource ->
            dataSource.apiCall { dataSource.sendInsuranceInfo(body) }.toResult()
        }

    suspend fun shouldShowFirmwareUpdate(connectionState: WearableConnectionState): Boolean {
        val wearablePreference = dependency as WearablePreferences
        // Suspends until the flow emits its first value; a null value there means no pending
        // update information, so nothing is shown.
        val updateInfo = FirmwareUpdateInfoFlow(wearablePreference.wearableDeviceInfo.preference.flow(), 1).first()
        // A prompt recorded on any earlier day no longer holds back a non-forced update.
        val shownToday = wearablePreference.promptTimestampStore.readTimestamp().isToday()
        // Only while connected and with pending info; a forced update is shown again on the same day
        return connectionState is WearableConnectionState.Connected &&
                updateInfo != null &&
                !(shownToday && !updateInfo.forceUpdate)
    }

    /**
     * The branch follows kind: 5 maps the stored session, and any other value calls the triage
     * helper (kind 3, the legal documents, stays in WearableRepository). Each branch casts
     * dependency, so a kind that does not match the held object throws ClassCastException.
     */
    suspend fun load(): Any = when (kind) {
        // Exceptions from the enum lookups in toSessionConfigs reach the caller unchanged; this
        // branch never turns them into MappingError.
        5 -> (dependency as SessionWithExercisesDao).getSessionWithExercises().toSessionConfigs()

        else -> {
            val dataSource = dependency as TriageDataSource
            dataSource.apiCall { dataSource.requestTriageHelper() }.toSuccessResult()
        }
    }

    /**
     * Each valueOf throws IllegalArgumentException when the stored string matches no constant,
     * while a null uiType stays null. The argument after audioUrl is 1 for FRONT_PLANK and
     * Int.MAX_VALUE for every other code.
     */
    private fun SessionWithExercisesConfigs.toSessionConfigs() = SessionConfigs(
        session.id,
        session.sessionIndex,
        session.programId,
        session.estimatedDuration,
        session.restTime,
        session.setsCount,
        session.repetitionsCount,
        session.isCompleted,
        exercises.map { entity ->
            ExerciseConfigs(
                ExerciseCode.valueOf(entity.code),
                ExerciseType.valueOf(entity.type),
                OutcomeType.valueOf(entity.outcomeType),
                entity.uiType?.let { ExerciseUiType.valueOf(it) },
                entity.order,
                entity.name,
                entity.description,
                entity.instructions,
                entity.imageUrl,
                entity.videoUrl,
                entity.audioUrl,
                if (entity.code == "FRONT_PLANK") 1 else Int.MAX_VALUE,
                entity.animationUrl,
                when (ExerciseCode.valueOf(entity.code)) {
                    // Only URGE sets this flag, and the code string is parsed a second time to
                    // decide it.
                    ExerciseCode.URGE -> true
                    else -> false
                },
                entity.repetitions,
                entity.feedbackMessage,
                entity.holdTime,
                entity.targetValue,
                entity.restTime,
                entity.sets,
                entity.minRepetitions,
                entity.threshold,
                entity.targetCurve,
                entity.isOptional,
                entity.minDuration,
                entity.maxDuration,
            )
        },
        session.isLastSession,
        session.hasWarmUp,
    )

}
