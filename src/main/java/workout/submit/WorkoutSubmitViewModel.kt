/*
 * Loads a workout session by the id taken from saved state, submits it, and routes onward once the
 * submission succeeds. A replayed shared flow of Unit starts each attempt: init emits once,
 * onRetry emits again, and flatMapLatest restarts the chain of lookup then submit. Every result
 * sets the screen's loading and error flags. After a 1500 ms debounce, results are mapped to the
 * session id and collected until success with onSubmitted. The loaded workout is cached so that
 * onContinueWithoutSaving can log analytics, clear the local session and finish the activity.
 */
package workout.submit

import app.analytics5.ActivityAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation12.BaseStateViewModel
import com.talratix.guarda.domain.renravo.RenravoEntryPoint
import tracking.event.EventType2 as EventType
import app.featureflags.MoveRemoteFeatureToggle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import app.links.buildQueryParams
import app.links.buildRatingLink
import app.links.createDialog
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.result.Result2 as Result
import app.ext.collectUntilSuccess
import kotlinx.coroutines.flow.first
import app.ext.onEachResult
import app.ext.mapSuccessState
import moments.GetWorkoutSessionDetailUseCase
import moments.MoveFeatureDependencies
import app.sessions3.moveSessionDirection
import app.workout5.ClearLocalWorkoutSessionUseCase
import app.workout5.SubmitWorkoutSessionUseCase
import app.analytics6.AnalyticsTracker
import uistate.UiState
import wearable.connection.WearableConnectionManager
import app.workout.session.WorkoutResult

/**
 * The workout's submission. An unplanned workout's activity (CreateUnplannedActivityUseCase) and the
 * wearable's sync after a submission (WearableSyncOrchestratorImpl) are not built yet.
 */
class WorkoutSubmitViewModel internal constructor(
    private val workoutSessionRepository: GetWorkoutSessionDetailUseCase,
    private val workoutSessionDao: SubmitWorkoutSessionUseCase,
    private val discardSessionUseCase: ClearLocalWorkoutSessionUseCase,
    private val analytics: ActivityAnalytics,
    private val renravoManager: MoveFeatureDependencies,
    private val moveRemoteFeatureToggle: MoveRemoteFeatureToggle,
    private val wearableConnectionManager: WearableConnectionManager,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<WorkoutSubmitUiState>() {
    /**
     * A missing argument becomes an empty id rather than null, and lookups and submits still run
     * with it.
     */
    private val sessionId: String = savedStateHandle.get<String>("submit_info_id").orEmpty()
    /**
     * replay = 1 keeps the latest trigger, so the emission made in init still reaches the
     * collector even if it comes before subscription.
     */
    private val events: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1)
    /**
     * Null until a session loads successfully; until then onContinueWithoutSaving logs nulls for
     * the workout's fields.
     */
    private var workout: WorkoutResult? = null
    private var unplanned: Boolean = false

    init {
        viewModelScope.launch {
            // flatMapLatest cancels a running attempt when onRetry emits again; each attempt uses
            // only the first loaded session emission (the workout's lookup starts with Loading).
            events.flatMapLatest<Unit, Result<Any>> {
                // first suspends until a non-Loading result arrives, and throws
                // NoSuchElementException if the lookup flow completes without one. On success the
                // workout goes on to submission; on error a one-item flow carries the error, so
                // the error view shows.
                when (val result = workoutSessionRepository.observeSession(sessionId).first { it !is Result.Loading }) {
                    is Result.Success -> onWorkoutResult(result.data)
                    is Result.ErrorResult -> flowOf(result)
                    is Result.Loading -> flowOf(Result.Loading)
                }
            }
                .onEachResult { result ->
                    state.value =
                        WorkoutSubmitUiState(
                            isLoading = result is Result.Loading,
                            error = result is Result.ErrorResult,
                        )
                }
                .debounce(1500L)
                .mapSuccessState { sessionId }
                .collectUntilSuccess(::onSubmitted)
        }
        // Starts the first attempt; the replay buffer holds this trigger for the collector
        // launched above.
        events.tryEmit(Unit)
    }

    /**
     * Always returns an idle state with both flags false, whatever the current state value holds.
     */
    override val uiState get() = WorkoutSubmitUiState(isLoading = false, error = false)

    /**
     * Stores the workout and its unplanned flag for onContinueWithoutSaving; the session follows the
     * submit flow (an unplanned session's activity is not built yet).
     */
    private suspend fun onWorkoutResult(result: WorkoutResult): Flow<Result<Any>> {
        workout = result
        unplanned = result.isUnplanned
        // flatMapLatest collects the submit flow returned here in place of the lookup, so its
        // results are the ones that drive the UI flags and the navigation.
        return workoutSessionDao(sessionId)
    }

    /**
     * Route priority: a pending renravo opens the dialog, otherwise the session section (the
     * unplanned sessions' direction is not built yet).
     */
    private fun onSubmitted(sessionId: String) {
        // Pending reassessments are looked up only with the toggle enabled (the reassessment before
        // the feedback); null pending actions mean none.
        val pendingActionDay = if (renravoManager.moveRemoteFeatureToggle.isPgicBeforeFeedbackEnabled) {
            // Only the first pending action of the Renravo type is used, even if several are
            // queued.
            renravoManager.movePendingActionsCache.actions?.firstOrNull {
                it.type == EventType.Renravo
            }
        } else null

        // With no pending action, the route goes straight to the session direction. Otherwise it
        // is a dialog whose query carries the form's categories (empty strings when they are
        // missing), the feedback-collection entry point and a rating link back to this session.
        val navigateTo = if (pendingActionDay == null) {
            moveSessionDirection(sessionId)
        } else createDialog(
            buildQueryParams(
                mainCategory = pendingActionDay.data?.form?.mainCategory ?: "",
                subCategory = pendingActionDay.data?.form?.subCategory ?: "",
                entryPoint = RenravoEntryPoint.FEEDBACK_COLLECTION.id,
                redirect = buildRatingLink(
                    sessionId,
                    moveRemoteFeatureToggle.isPgicBeforeFeedbackEnabled
                )
            ),
            pageTransition = PageTransition.SlideInFromRightFadedTransition
        )

        navigateTo(navigateTo)
    }

    /**
     * Restarts the chain from the session lookup, so the workout is reloaded before it is
     * submitted again.
     */
    fun onRetry() {
        events.tryEmit(Unit)
    }

    fun onContinueWithoutSaving() {
        // Each value is null when no workout has loaded; isUnplanned then falls back to false.
        val activityType = workout?.activityType
        val sessionName = workout?.sessionMode
        val activityId = workout?.workout?.id
        val activityUuid = workout?.protocolItemId
        val sessionUuid = workout?.workout?.name
        val activityLabel = workout?.sessionId
        val isUnplanned = workout?.isUnplanned ?: false
        val wearableStatus = wearableConnectionManager.isWearableConnected()
        // A non-blank edit reason marks the activity as poc; a null reason counts as blank.
        val pocActivity = !workout?.editReason.isNullOrBlank()

        // Unplanned workouts report activity_type as "unplanned" instead of their own type, and
        // the two booleans are sent as strings.
        val params = hashMapOf<String, Any?>(
            "activity_type" to if (isUnplanned) "unplanned" else activityType,
            "activity_label" to sessionName,
            "activity_id" to activityId,
            "activity_uuid" to activityUuid,
            "session_name" to sessionUuid,
            "session_uuid" to activityLabel,
            "wearable_status" to wearableStatus.toString(),
            "poc_activity" to pocActivity.toString(),
            "action" to "cont_without_saving",
        )
        analytics.tracker.logEvent(
            "MA_activity_summary_submission",
            "Activity",
            params,
            "MA_activity_summary_submission",
            AnalyticsTracker.trackProviders
        )

        // The finish navigation runs only after clearSession returns, so the activity closes only
        // once the local session has been cleared.
        viewModelScope.launch {
            discardSessionUseCase.clearSession(sessionId)
            navigateTo(NavDirection.FinishActivity)
        }
    }
}
