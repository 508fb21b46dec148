/*
 * Builds the state of a screen shown after a workout session, from navigation arguments in a
 * SavedStateHandle and from several flows and use cases. The init block reads those arguments and
 * restores any saved Loki overlay state. It then launches three coroutines in viewModelScope. One
 * copies the audio player's loading flag, one loads the workout result and then the session,
 * celebration, streak and demo prompt before sending an analytics event, and one tracks the
 * trainer photo. All of them write through updateState, and the public helpers read state.value,
 * so their answers depend on which results have already arrived.
 */
package app.loki.ui2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import pending.actions.PendingActionList
import app.navigation12.BaseStateViewModel
import com.talratix.guarda.domain.SessionSource
import com.talratix.guarda.domain.streaks.UserGamification
import com.talratix.guarda.loki.LokiAudioPlayer
import com.talratix.guarda.loki.LokiAudioPlayerState
import com.talratix.guarda.move.common.celebration.CelebrationType
import app.workout.session.WorkoutResult
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class SessionResultViewModel(
    private val unplannedDependencies: UnplannedActivityDependencies,
    private val workoutSessionDataSources: WorkoutSessionDataSources,
    private val createDraftWorkoutSessionUseCase: CreateDraftWorkoutSessionUseCase,
    private val getCelebrationByTypeUseCase: GetCelebrationByTypeUseCase,
    private val trainingStreakRepository: TrainingStreakRepository,
    private val analyticsTracker: BillingActivityDelegate,
    private val activityProvider: TrainerSource,
    private val remoteConfig: ProgramInfoLoader,
    private val workoutCache: EndOfSessionMomentUseCase,
    private val celebrationPolicy: KickOffConditions,
    private val lokiAudioPlayer: LokiAudioPlayer,
    private val savedStateHandle: SavedStateHandle,
    private val streakFetcher: StreakConditions,
    private val streakRepositoryLegacy: GetStreaksRewardEarnedUseCase,
    private val movePendingActionsCache: PendingActionList,
    private val moveRemoteFeatureToggle: MoveRemoteFeatureToggle,
    private val appOnboardingPreferences: OnboardingPreferences,
    private val wearableConnectionManager: WearableConnectionManager
) : BaseStateViewModel<SessionResultUi>() {
    var isLokiLoaded: Boolean = false
    /**
     * A missing argument leaves the id empty. The same value is passed as the session id to the
     * session flow and, for unplanned sessions, as the activity UUID.
     */
    private val workoutId: String =
        savedStateHandle.get<String>("workout_id") ?: ""
    private val sessionSource: SessionSource
    val isUnplanned: Boolean
    val sessionType: String
    val activityUuid: String
    val activityType: String
    
    init {
        val workoutTypeString = savedStateHandle.get<String>("workout_type") ?: ""
        // The argument is matched against each entry's id, so an empty or unknown value such as ""
        // falls back to PRESCRIBED, and isUnplanned is true only on an exact match with UNPLANNED.
        sessionSource = SessionSource.entries.find { it.id == workoutTypeString } 
            ?: SessionSource.PRESCRIBED
        isUnplanned = sessionSource == SessionSource.UNPLANNED
        sessionType = savedStateHandle.get<String>("session_type") ?: ""
        activityUuid = savedStateHandle.get<String>("activity_uuid") ?: ""
        activityType = savedStateHandle.get<String>("activity_type") ?: ""
        
        // Reads back the copy that setLokiOverlayEnabled writes under this key, so a recreated
        // view model shows the overlay as it was last set.
        val savedLokiUiState = savedStateHandle.get<LokiOverlayUiState>("savedLokiOverlayUiState")
        if (savedLokiUiState != null) {
            updateState { copy(lokiOverlayUiState = savedLokiUiState) }
        }
        
        updateState { 
            copy(isNew = savedStateHandle.get<Boolean>("is_new") ?: false) 
        }
        
        viewModelScope.launch {
            // isLoading follows every player state; the error handler on the result flow also
            // clears it, so whichever write comes last decides the value.
            lokiAudioPlayer.state.collect(LokiLoadingCollector())
        }
        
        viewModelScope.launch {
            val type: Flow<WorkoutResult> =
                when (sessionSource) {
                    SessionSource.PRESCRIBED -> unplannedDependencies.repository.observeWorkoutResult(workoutId = workoutId)
                    SessionSource.UNPLANNED -> {
                        val isFavorite = savedStateHandle.get<Boolean>("is_favorite") ?: false
                        // Unplanned sessions pass the screen's id as the activity UUID, together
                        // with the favourite flag from the arguments.
                        unplannedDependencies.detailsUseCase.collectUntilSuccess(
                            isFavorite = isFavorite,
                            activityUuid = workoutId,
                        )
                    }
                }
            // Each emitted result replaces workoutResult in state, while loadLoki runs for the
            // first one only; an error only clears isLoading here.
            type
                .doOnError { updateState { copy(isLoading = false) } }
                .doOnEach { workoutResult -> updateState { copy(workoutResult = workoutResult) } }
                // Loki is only loaded for the first emitted result
                .onFirst(this@SessionResultViewModel::loadLoki)
                .collectLatest { workoutResult ->
                    updateState { copy(isFavourite = workoutResult.isFavorite) }
                }
            // collectLatest suspends until its flow completes, so this chain starts only after the
            // result flow above ends, and the analytics call below waits in turn for this flow to
            // end.
            val workoutTypeFlow =
                workoutSessionDataSources.observe(sessionId = workoutId, sessionSource = sessionSource)
            workoutTypeFlow
                .filterNotNull()
                .distinctUntilChanged()
                .doOnEach { session -> updateState { copy(session = session) } }
                .collectLatest {
                    // A new distinct session cancels these lookups if they are still running, so
                    // only the latest session's celebration, streak and prompt reach state.
                    val celebration = loadCelebration()
                    val streak = loadStreak()
                    val showDemoPrompt = shouldShowPrompt()
                    updateState { copy(celebration = celebration, streak = streak, showDemoPrompt = showDemoPrompt) }
                }
            // Every field is read from state at the moment of the call: values not yet loaded are
            // sent as null, and a missing activity label is sent as an empty string.
            analyticsTracker
                .trackSessionResult(
                    sessionUuid = state.value.workoutResult?.sessionId,
                    activityType = state.value.workoutResult?.let { it.activityLabel } ?: "",
                    movementId = state.value.workoutResult?.let { it.activity?.id },
                    protocolId = state.value.workoutResult?.protocolItemId,
                    source = getActivityTitle(),
                    sessionType = state.value.workoutResult?.let { it.prescriptionId },
                    markPoint = "action_open",
                    isActivityFavorite = state.value.isFavourite,
                    isWearableConnected = wearableConnectionManager.isConnected(),
                    isUnplanned = isUnplanned,
                )
        }
        viewModelScope.launch {
            activityProvider
                .observeTrainer()
                .distinctUntilChanged()
                .collectLatest { trainer ->
                    updateState { copy(trainerThumbnailUrl = trainer?.photo ?: "") }
                }
        }
    }
    /**
     * Checks run in order: a demo session, an unplanned one, or isReady() returning true each give
     * null; otherwise the ACTIVITIES celebration is wrapped as a single dismissible default-style
     * item, or null if the use case finds none.
     */
    suspend fun loadCelebration(): Celebration? =
        when {
            isDemoSession() -> null
            isUnplanned -> null
            celebrationPolicy.isReady() -> null
            else ->
                getCelebrationByTypeUseCase(CelebrationType.ACTIVITIES, null)
                    ?.let { celebration ->
                        Celebration(
                            titleRes = 2131960161,
                            items = listOf(celebration.toUi()).toImmutableList(),
                            description = null,
                            isDismissible = true,
                            style = CelebrationStyle.Default,
                        )
                    }
        }
    /**
     * A streak is returned only when streaks are enabled and the fetch succeeds with at least one
     * page; a failure, null pages or an empty page list all give null.
     */
    suspend fun loadStreak(): UserGamification? =
        when {
            streakFetcher.isStreakEnabled() ->
                streakRepositoryLegacy()
                    .getOrNull()
            else -> null
        }?.takeIf { it.pages?.isNotEmpty() == true }
    /**
     * The && chain short-circuits, so the toggle and the onboarding preference are consulted only
     * for demo sessions.
     */
    suspend fun shouldShowPrompt(): Boolean =
        isDemoSession() &&
            moveRemoteFeatureToggle.isDemoPromptEnabled() &&
            !appOnboardingPreferences.demoPrompt.isShown()
    /**
     * Until the first workout result arrives, only the navigation flag can mark the session as a
     * demo.
     */
    fun isDemoSession() =
        (savedStateHandle.get<Boolean>("is_demo") ?: false) ||
            (state.value.workoutResult?.isDemo ?: false)
    fun setLokiOverlayEnabled(isEnabled: Boolean) {
        val currentUiState = state.value.lokiOverlayUiState
        val updatedUiState =
            currentUiState.copy(
                orbSpeechState = OrbSpeechBounded.Idle,
            )
        // The copy with speech reset to Idle is saved to the handle as well as to state, so the
        // init block can restore it later.
        savedStateHandle["savedLokiOverlayUiState"] = updatedUiState
        updateState { copy(lokiOverlayUiState = updatedUiState) }
        // The audio request is built from the state just updated, so it always carries the Idle
        // speech state.
        launchLokiAction(state.value.lokiOverlayUiState.toAudioRequest(isEnabled)) {
            lokiAudioPlayer.setEnabled(isEnabled)
        }
    }
    fun getActivityTitle(): String? =
        if (isUnplanned && !(savedStateHandle.get<Boolean>("is_favorite") ?: false)) {
            activityType
        } else {
            state.value.workoutResult?.activity?.name
        }
    override val uiState: SessionResultUi get() = SessionResultUi()
    private inner class LokiLoadingCollector : FlowCollector<LokiAudioPlayerState> {
        override suspend fun emit(value: LokiAudioPlayerState) {
            updateState { copy(isLoading = value.isLoading) }
        }
    }
}
