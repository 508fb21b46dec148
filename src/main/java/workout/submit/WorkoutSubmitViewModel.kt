package workout.submit

import app.analytics5.ActivityAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation12.BaseStateViewModel
import com.talratix.guarda.domain.SessionSource
import com.talratix.guarda.domain.renravo.RenravoEntryPoint
import com.talratix.guarda.workout.ui.ActivityOriginType
import events.EventType
import app.featureflags.MoveRemoteFeatureToggle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import app.links.SessionLinks
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.result.Result2 as Result
import resultflow.collectUntilSuccess
import resultflow.first
import resultflow.onEachResult
import resultflow.onSuccess
import moments.GetWorkoutSessionDetailUseCase
import moments.MoveFeatureDependencies
import app.sessions3.MoveSessionSection
import sessionstart.ChatViewModel
import app.workout5.ClearLocalWorkoutSessionUseCase
import app.workout5.CreateUnplannedActivityUseCase
import app.workout5.SubmitWorkoutSessionUseCase
import app.report.contract.ReportViewModel
import tracking.AnalyticsTarget
import uistate.UiState
import wearable.connection.WearableConnectionManager
import app.workout.session.WorkoutResult

class WorkoutSubmitViewModel(
    private val workoutSessionRepository: GetWorkoutSessionDetailUseCase,
    private val saveActivityUseCase: CreateUnplannedActivityUseCase,
    private val workoutSessionDao: SubmitWorkoutSessionUseCase,
    private val discardSessionUseCase: ClearLocalWorkoutSessionUseCase,
    private val analytics: ActivityAnalytics,
    private val syncWearableSyncOrchestrator: ReportViewModel,
    private val renravoManager: MoveFeatureDependencies,
    private val moveRemoteFeatureToggle: MoveRemoteFeatureToggle,
    private val wearableConnectionManager: WearableConnectionManager,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<WorkoutSubmitUiState>() {
    /**
     * A missing argument gives an empty id instead of a crash.
     */
    private val sessionId: String = savedStateHandle.get<String>("submit_info_id").orEmpty()
    /**
     * Replay of one keeps the init emission for a collector that subscribes later, so tryEmit
     * succeeds without suspending.
     */
    private val events: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1)
    private var workout: WorkoutResult? = null
    private var unplanned: Boolean = false

    init {
        viewModelScope.launch {
            // flatMapLatest cancels a running attempt when onRetry emits again; each attempt uses
            // only the first session emission.
            events.flatMapLatest {
                when (val result = workoutSessionRepository.observeSession(sessionId).first()) {
                    is Result.Success -> onWorkoutResult(result.data)
                    is Result.ErrorResult -> flowOf(result)
                    is Result.Loading -> flowOf(Result.Loading)
                }
            }
                .onEachResult { result ->
                    setState(
                        WorkoutSubmitUiState(
                            isLoading = result is Result.Loading,
                            error = result is Result.ErrorResult,
                        )
                    )
                }
                .debounce(1500L)
                .onSuccess { sessionId }
                .collectUntilSuccess(::onSubmitted)
        }
        // Starts the first attempt; onRetry sends the same signal.
        events.tryEmit(Unit)
    }

    override val uiState get() = WorkoutSubmitUiState(isLoading = false, error = false)

    /**
     * Stores the workout and its unplanned flag for onSubmitted and onContinueWithoutSaving.
     * Unplanned sessions are created once as a single-emission flow; others follow the submit
     * flow.
     */
    private suspend fun onWorkoutResult(result: WorkoutResult): Flow<Result<*>> {
        workout = result
        val activity = result.workout
        unplanned = result.isUnplanned
        return if (unplanned) {
            flowOf(
                saveActivityUseCase.create(
                    sessionId,
                    activitySlug = activity?.name() ?: "",
                    focus = activity?.focus(),
                    origin = ActivityOriginType.FAVOURITE.type,
                )
            )
        } else {
            workoutSessionDao.observeSessionInto(sessionId)
        }
    }

    /**
     * Route priority: unplanned sessions go to chat, then a pending renravo opens the dialog,
     * otherwise the session section.
     */
    private fun onSubmitted(sessionId: String) {
        syncWearableSyncOrchestrator.refresh()
        // Pending reassessments are looked up only with the toggle enabled; null pending actions
        // mean none.
        val pendingActionDay = if (renravoManager.moveRemoteFeatureToggle.isEnabled()) {
            renravoManager.movePendingActionsCache.pendingActions?.firstOrNull {
                it.group == EventType.Renravo
            }
        } else null

        val navigateTo = if (unplanned) {
            ChatViewModel.createDirection(
                id = sessionId,
                sessionSource = SessionSource.UNPLANNED,
                demo = workout?.isDemo ?: false,
            )
        } else if (pendingActionDay == null) {
            MoveSessionSection.createMoveSessionSection(sessionId)
        } else SessionLinks.createDialog(
            SessionLinks.buildQueryParams(
                selectedCategory = pendingActionDay.data?.form?.mainCategory ?: "",
                selectedSubcategory = pendingActionDay.data?.form?.subCategory ?: "",
                renravoType = RenravoEntryPoint.FEEDBACK_COLLECTION.id,
                returnTo = SessionLinks.buildRatingLink(
                    sessionId,
                    moveRemoteFeatureToggle.isEnabled()
                )
            ),
            pageTransition = PageTransition.SlideInFromRightFadedTransition
        )

        navigateTo(navigateTo)
    }

    fun onRetry() {
        events.tryEmit(Unit)
    }

    fun onContinueWithoutSaving() {
        // If no session has loaded yet, workout is null and these fields are sent as null.
        val activityType = workout?.activityLabel
        val sessionName = workout?.sessionMode
        val activityId = workout?.workout?.id()
        val activityUuid = workout?.protocolItemId
        val sessionUuid = workout?.workout?.name()
        val activityLabel = workout?.sessionId
        val isUnplanned = workout?.isUnplanned ?: false
        val wearableStatus = wearableConnectionManager.isWearableConnected()
        // A null or blank edit reason counts as false.
        val pocActivity = !workout?.editReason.isNullOrBlank()

        val params = hashMapOf(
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
        analytics.tracker.track(
            "MA_activity_summary_submission",
            "Activity",
            params,
            "MA_activity_summary_submission",
            AnalyticsTarget.DEFAULT
        )

        // The clear runs before navigation in the same coroutine.
        viewModelScope.launch {
            discardSessionUseCase.clearSession(sessionId)
            navigateTo(NavDirection.FinishActivity)
        }
    }
}
