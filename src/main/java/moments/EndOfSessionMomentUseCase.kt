/*
 * Builds the end-of-session moment for a finished workout. getEndOfSessionMoment loads the session
 * history, the member context and the program data, each inside withContext on its own
 * dependency's dispatcher, and packs the workout result into a CurrentSession. A feature toggle
 * plus microphone permission choose between the conversation variant and the plain end-of-session
 * moment, which receive the same four inputs.
 */
package moments

import android.Manifest
import app.domain.activity.childrenOf
import app.domain.activity.kindName
import app.flags.FeatureToggles
import app.onboarding.ui.orZero
import permissions.PermissionChecker
import app.result.ApiResultFallback
import app.result.Result2
import app.workout.session.WorkoutResult
import com.talratix.guarda.loki.moments.CurrentSession
import com.talratix.guarda.loki.moments.ExerciseInSession
import com.talratix.guarda.loki.moments.Moment
import kotlinx.coroutines.withContext
import move.loki.usecase.MemberContextDependencies
import move.loki.usecase.ProgramDataDependencies
import move.loki.usecase.SessionHistoryDependencies

class EndOfSessionMomentUseCase(
  private val activityRepository: ProgramDataDependencies,
  private val pendingActionsRepository: MemberContextDependencies,
  private val storageGateway: SessionHistoryDependencies,
  private val permissionChecker: PermissionChecker,
  private val lokiConfigs: FeatureToggles
) {

  /**
   * Returns ApiResultFallback when the result has no workout, before anything is loaded; otherwise
   * it always returns Success.
   */
  suspend fun getEndOfSessionMoment(
    result: WorkoutResult,
  ): Result2<Moment> {
    val workout = result.workout ?: return ApiResultFallback
    val sessionHistory = withContext(storageGateway.dispatcher) {
      storageGateway.loadSessionHistory()
    }
    val feedback = result.sessionFeedback
    val sessionStats = result.sessionStats
    // sessionIndex counts this session after the stored history, so three earlier sessions give 4.
    // plannedDurationSeconds multiplies minutes by 60 as a Long before narrowing, so 25 minutes
    // gives 1500. Empty msat reason strings are dropped, and a missing reason list becomes an
    // empty list.
    val currentSession = CurrentSession(
      sessionId = result.id,
      programSessionId = workout.key,
      sessionIndex = sessionHistory.size + 1,
      sessionClassification = workout.kindName(),
      sessionName = workout.name,
      bodyAreaInFocus = workout.focus.id,
      equipments = workout.equipment.map { it.name },
      exercisesIncluded = workout.childrenOf().map { it.name },
      sessionProductionNotes = workout.notes,
      plannedDurationSeconds = (workout.approxTimeInMin * 60L).toInt(),
      actualDurationSeconds = result.durationInSeconds,
      askedWhichBodyAreasFeltBetter = feedback?.challenging,
      msat = feedback?.msat,
      msatOrderedReasons = feedback?.msatReasons
        ?.filter { it.isNotEmpty() }.orEmpty(),
      msatOtherReason = feedback?.msatOtherDetails,
      numberOfPauses = sessionStats?.pauseCount.orZero(),
      leaveEarly = sessionStats?.leaveEarly,
      exercises = workout.childrenOf().map {
        ExerciseInSession(
          exerciseName = it.name,
          exerciseOrderInSession = it.order,
          plannedDurationSeconds = null,
        )
      }
    )
    // The conversation moment needs the Loki config enabled and microphone access
    val shouldShowConversation = lokiConfigs.isPhoenixBilateralEnabled() &&
        permissionChecker.hasPermission(Manifest.permission.RECORD_AUDIO)

    // Member context and program data are loaded one after the other, not in parallel.
    val memberContext = withContext(pendingActionsRepository.dispatcher) {
      pendingActionsRepository.loadMemberContext()
    }
    val currentProgramData = withContext(activityRepository.dispatcher) {
      activityRepository.loadProgramData()
    }
    // Both branches take identical arguments, so the moment subtype is the only thing the toggle
    // and the permission check change.
    val moment = when {
      shouldShowConversation -> Moment.MoveMoment.EndOfSessionConversationMoment(
        memberContext = memberContext,
        currentProgramData = currentProgramData,
        currentSession = currentSession,
        sessionHistory = sessionHistory
      )

      else -> Moment.MoveMoment.EndOfSessionMoment(
        memberContext = memberContext,
        currentProgramData = currentProgramData,
        currentSession = currentSession,
        sessionHistory = sessionHistory
      )
    }
    return Result2.Success(moment)
  }
}
