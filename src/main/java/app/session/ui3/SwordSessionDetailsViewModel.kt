package app.session.ui3

import com.talratix.guarda.R
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.chipper2.EventLogger
import app.datetime.DateFormatter
import app.featureflags.RemoteFeatureToggle
import app.navigation18.NavDirection
import app.navigation18.NavigationOption
import app.navigation18.toDirection
import app.preferences2.ChatPreferences
import app.preferences2.CvPreferences
import app.result.Result2 as Result
import app.bririro.analytics.BririRoEvents
import app.time.format
import app.ui2.toPercent
import exercise.results.ExerciseResultsSet
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SwordSessionDetailsViewModel(
    private val sessionRepository: SessionRepository,
    private val upcomingSessionUseCase: UpcomingSessionUseCase,
    private val sessionStateStore: SessionStateStore,
    private val stringProvider: StringProvider,
    private val messageSender: MessageSender,
    private val sessionDetailsEvents: SessionDetailsEvents,
    private val deeplinkNavigationPayloadBuilder: DeeplinkPayloadBuilder,
    private val appSharedPreferences: AppSharedPreferences,
    private val remoteFeatureToggle: RemoteFeatureToggle,
    private val exerciseHistoryEvents: ExerciseHistoryTrackerHolder,
    private val bririRoEvents: BririRoEvents,
    private val dateProvider: DateProvider,
    private val dateFormatter: DateFormatter,
    private val chatPreferences: ChatPreferences,
    private val cvPreferences: CvPreferences,
    baseStringProvider: StringProvider,
    savedStateHandle: SavedStateHandle
) : SessionDetailsBaseViewModel(baseStringProvider) {

    private val savedSessionArgs = savedStateHandle.routeToSavedState<DirectSessionDetails>()

    private val loadingDialogState = NavDirection.NavigateToActivityDirection(R.string.common_loader)

    private var sessionDetailsJob: Job? = null

    private var upcomingDetailsJob: Job? = null

    /**
     * Set by onScreenPaused or by an empty upcoming result, and cleared by advanceToNextSession.
     */
    private var autoStartPending: Boolean = false

    init {
        // reset state with already available data
        updateState { copy(currentSessionNumber = savedSessionArgs.sessionNumber ?: 0) }

        // Initial setup
        openNextSession(savedSessionArgs.hasUpcomingSession)
        viewModelScope.launch { fetchNextSession() }
        viewModelScope.launch { loadChatPreference() }
        updateState { onScreenPaused() }
    }

    private suspend fun fetchNextSession() {
        val result = upcomingSessionUseCase.fetchSections()
        // hide next session if is null
        if (result is Result.Success && result.data == null) {
            updateState { copy(hasUpcomingSession = false) }
        }
    }

    override fun loadSessionDetails(sessionNumber: Int) {
        // Both jobs are cancelled so a late result for the previous selection cannot overwrite
        // state for the new session number.
        sessionDetailsJob?.cancel()
        upcomingDetailsJob?.cancel()
        openNextSession(false)
        updateState { copy(currentSessionNumber = sessionNumber) }
        // The fetch needs a plan and a receipt. Without them only currentSessionNumber and
        // isNextSession change, and no loading state is shown.
        if (state.value.planId != 0 && state.value.receiptId != "") {
            sessionDetailsJob =
                viewModelScope.launch {
                    updateState { copy(isLoading = true, isError = false) }
                    val result =
                        sessionRepository.fetchSessionDetails(
                            null,
                            state.value.planId.toString(),
                            state.value.receiptId,
                        )
                    if (result is Result.Success) {
                        val cvEnabled = cvPreferences.isCvEnabled()
                        updateState(SessionDetailsStateUpdater(result, this@SwordSessionDetailsViewModel, cvEnabled))
                    } else {
                        updateState { copy(isError = true) }
                        sessionDetailsEvents.trackDetailsError()
                    }
                    // This runs after success and after error, so isLoading never stays true once
                    // the request returns.
                    updateState {
                        copy(templateExpanded = false, isDialogOnReload = false, isLoading = false)
                    }
                }
        }
    }

    override fun loadUpcomingSessionDetails() {
        sessionDetailsJob?.cancel()
        upcomingDetailsJob?.cancel()
        openNextSession(true)
        // 0 marks the upcoming session, which has no session number of its own.
        updateState { copy(currentSessionNumber = 0) }
        upcomingDetailsJob =
            viewModelScope.launch {
                updateState { copy(isLoading = true, isError = false) }
                val result = upcomingSessionUseCase.fetchSections()
                if (result is Result.Success) {
                    val upcomingDetails = result.data
                    if (upcomingDetails == null) {
                        // Setting the flag before advancing makes advanceToNextSession fall back
                        // to the first listed session instead of matching currentSessionNumber,
                        // which was just set to 0.
                        autoStartPending = true
                        advanceToNextSession()
                        updateState { copy(hasUpcomingSession = false) }
                        // This reloads the session that advanceToNextSession just picked. It also
                        // sets isNextSession back to false, so the screen leaves the upcoming
                        // view.
                        loadSessionDetails(state.value.currentSessionNumber)
                    } else {
                        val cvEnabled = cvPreferences.isCvEnabled()
                        updateState(
                            UpcomingSessionStateUpdater(upcomingDetails, this@SwordSessionDetailsViewModel, cvEnabled),
                        )
                    }
                } else {
                    updateState { copy(isError = true) }
                    sessionDetailsEvents.tracker.logEventWithDefaults(
                        "MA_session_details_error_next_session",
                        "Session Details",
                    )
                }
                updateState {
                    copy(templateExpanded = false, isDialogOnReload = false, isLoading = false)
                }
            }
    }

    override fun openExerciseHistory() {
        // Nothing happens unless a results set is selected and it has a current exercise.
        state.value.selectedExerciseResultsSet?.let { resultsSet ->
            resultsSet.currentExercise?.let { exercise ->
                navigateTo(DirectExerciseHistory(exercise.resourceId, exercise.exerciseCode).toDirection())
                exerciseHistoryEvents.tracker.logEventWithDefaults(
                    name = "MA_open_exercise_history",
                    category = "Exercise History",
                    args =
                        mapOf(
                            "exercise_code" to exercise.exerciseCode,
                        ),
                )
            }
        }
    }

    override fun closeTip() {
        sessionDetailsEvents.tracker.logEventWithDefaults("MA_session_details_close_tip", "Session Details")
        appSharedPreferences.hasSeenSessionChatBubble = false
        updateState {
            copy(showChatTip = false)
        }
    }

    override fun onChatClicked() {
        // Both the session details and a selected exercise set are required; otherwise the click
        // is ignored.
        val sessionDetails = state.value.sessionDetails ?: return
        val exerciseResultsSet = state.value.selectedExerciseResultsSet ?: return
        val exerciseModel = exerciseResultsSet.currentExercise
        val isTreatment = state.value.isTreatment
        val sessionNumber = state.value.currentSessionNumber
        val botMessageFormat = stringProvider.strings
        val exerciseDate = sessionDetails.startTime.format("dd MMM yyyy")
        val exerciseName = stringProvider.strings.getStringByName(exerciseModel.resourceId)
        // prefix the exercise with the number of series, if there are any
        val seriesCount = exerciseResultsSet.series.size.takeIf { it != 0 }
        val exercise = seriesCount?.let { "${it}x $exerciseName" } ?: exerciseName
        val messageText = if (isTreatment) {
            botMessageFormat.getString(
                R.string.sd_chat_exercise_swap_treatment_bot_message,
                sessionNumber,
                exerciseDate,
                exerciseModel.exerciseCategory,
                exercise,
            )
        } else {
            botMessageFormat.getString(
                R.string.sd_chat_exercise_swap_bot_message,
                sessionNumber,
                exerciseDate,
                exerciseModel.exerciseCategory,
                exercise,
                exerciseModel.repetitions,
                exerciseModel.duration,
            )
        }

        exerciseDialog.setVisible(false)
        // These values are read before launching, so the chat uses what was shown at click time
        // even if state changes while the coroutine runs.
        val isSwappable = exerciseModel.isSwappable
        val chatSessionNumber = state.value.currentSessionNumber
        val receiptId = state.value.receiptId
        // "sword_dt" is used when the details give no chat source.
        val chatSource = sessionDetails.chatSource ?: "sword_dt"
        val exerciseCode = exerciseModel.exerciseCode
        val exerciseId = exerciseModel.exerciseId
        viewModelScope.launch {
            onChatSession(
                message = messageText,
                type = "exercise",
                isSwappable = isSwappable,
                sessionNumber = chatSessionNumber,
                receiptId = receiptId,
                chatSource = chatSource,
                exerciseCode = exerciseCode,
                exerciseId = exerciseId,
                chatEvents = exerciseChatEvents,
            )
        }
    }

    override fun shareSessionResults() {
        val sessionDetails = state.value.sessionDetails ?: return
        sessionDialog.setVisible(false)
        val sessionNumber = state.value.currentSessionNumber
        val messageText =
            stringProvider.strings.run {
                val sessionResult = sessionDetails.sessionResult
                val sessionDate = sessionDetails.startTime.format("dd MMM yyyy")
                // A missing score is shown as "-". Missing pain or fatigue becomes an empty string
                // in the message.
                val score = sessionResult?.stars?.let { "${it.toPercent()}%" } ?: "-"
                val pain = sessionResult?.pain?.let { getString(it.value.optionRes) }.orEmpty()
                val fatigue = sessionResult?.fatigue?.let { getString(it.value.optionRes) }.orEmpty()
                getString(
                    R.string.sd_chat_comment_success_bot_message,
                    sessionNumber,
                    sessionDate,
                    score,
                    pain,
                    fatigue,
                )
            }
        val chatSessionNumber = state.value.currentSessionNumber
        val receiptId = state.value.receiptId
        val chatSource = sessionDetails.chatSource ?: "sword_dt"
        viewModelScope.launch {
            onChatSession(
                message = messageText,
                type = "session",
                isSwappable = null,
                sessionNumber = chatSessionNumber,
                receiptId = receiptId,
                chatSource = chatSource,
                exerciseCode = null,
                exerciseId = null,
                chatEvents = sessionChatEvents,
            )
        }
    }

    override fun hideExerciseDialog() {
        exerciseDialog.setVisible(false)
    }

    override fun hideSessionDialog() {
        sessionDialog.setVisible(false)
    }

    /**
     * Exercise history takes priority. Otherwise chat is switched on only if it is currently off.
     */
    override fun onSessionHistoryClicked() {
        if (state.value.isExerciseHistoryEnabled) {
            openExerciseHistory()
        } else if (!state.value.isChatEnabled) {
            onChatPreferenceChanged(true)
        }
    }

    override fun onScreenPaused() {
        // mark the next session to be selected again on the next load
        if (!state.value.isDialogOnReload && !state.value.templateExpanded) {
            autoStartPending = true
            if (state.value.isNextSession) {
                openNextSession(true)
            }
        }
        updateState {
            copy(templateExpanded = false, isDialogOnReload = true, isError = false)
        }
        // Refetching on every pause hides the upcoming entry if it has disappeared meanwhile. This
        // path never sets hasUpcomingSession back to true.
        viewModelScope.launch { fetchNextSession() }
    }

    override fun onExerciseSetSelected(
        exerciseResultsSet: ExerciseResultsSet,
        index: Int,
    ) {
        updateState { copy(selectedExerciseResultsSet = exerciseResultsSet, selectedExerciseHistory = index) }
    }

    override fun showExerciseDialog() {
        exerciseDialog.setVisible(true)
    }

    override fun showSessionDialog() {
        sessionDialog.setVisible(true)
    }

    override fun onStartUpcomingSessionClicked() {
        trackStartGoSession(
            state.value.upcomingSessionDetails?.hasProvidedReason,
            state.value.upcomingSessionDetails?.sessionId,
            dateProvider.timestampForFileName(),
        )
    }

    override fun onStartSessionClicked() {
        EventLogger.DEBUG_LOGGER.info("On start session button pressed in session details")
        bririRoEvents.trackStartGoSessionLastSession("session_details")
        // Here planId is sent as the sessionId, whereas the upcoming path sends the upcoming
        // session's own id.
        trackStartGoSession(
            state.value.sessionDetails?.hasProvidedReason,
            state.value.planId,
            dateProvider.timestampForFileName(),
        )
    }

    override fun onSessionGroupSelected(
        index: Int,
        sessionGroup: String,
    ) {
        updateState { copy(selectedSessionInfo = index, sessionGroup = sessionGroup) }
    }

    override fun onSessionOpened(
        sessionNumber: Int,
        sessionOrigin: String,
        sessionGroup: String,
    ) {
        sessionDetailsEvents.tracker.logEventWithDefaults(
            name = "MA_session_details_carousel_details",
            category = "Session Details",
            args =
                mapOf(
                    "session_number" to sessionNumber,
                    "origin" to sessionOrigin,
                    "session_group" to sessionGroup,
                ),
        )
    }

    override fun trackCarouselNext() {
        sessionDetailsEvents.tracker.logEventWithDefaults("MA_session_details_carousel_next", "Session Details")
    }

    override fun trackExpandSeries() {
        sessionDetailsEvents.tracker.logEventWithDefaults("MA_session_details_expand_serie", "Session Details")
    }

    override fun onChatPreferenceChanged(hasChatEnabled: Boolean) {
        updateState { copy(isChatEnabled = hasChatEnabled) }
    }

    private fun trackStartGoSession(
        hasProvidedReason: Boolean?,
        sessionId: Int?,
        eventSuffix: String,
    ) {
        // The event name depends on whether the shown session is the current one.
        if (state.value.isCurrentSessionNumber) {
            sessionDetailsEvents.tracker.logEventWithDefaults(name = "MA_click_start_go_session", category = "Sword Go")
        } else {
            sessionDetailsEvents.tracker.logEventWithDefaults(name = "MA_click_start_go_session_last_session", category = "Sword Go")
        }

        // first() throws if sessionInfoList is empty, so a start click requires at least one
        // listed session.
        val sessionNumber = state.value.sessionInfoList.first().sessionNumber
        // The group is the employee UUID and the timestamp joined by an underscore.
        val sessionGroup = "${appSharedPreferences.getEmployeeUuid()}_$eventSuffix"
        navigateTo(
            NavDirection.NavigateToActivityForResultDirection(
                layoutID = R.string.chatbot_go,
                extras =
                    bundleOf(
                        "hasProvidedReasonBririRo" to hasProvidedReason,
                        "sessionId" to sessionId,
                        "sessionNumber" to sessionNumber,
                        "sessionGroup" to sessionGroup,
                    ),
                navigationOption = NavigationOption.SlideInFromRightFadedTransition,
            ),
        )
    }

    private fun advanceToNextSession() {
        val currentState = state.value
        // Session 0 with no upcoming view has nothing to match, so the first listed session is
        // used. This early return leaves autoStartPending set.
        if (currentState.currentSessionNumber == 0 && !currentState.isNextSession) {
            selectNextSessionGroup()
            return
        }
        if (!autoStartPending) {
            val sessionState = state.value
            val nextSession =
                sessionState.sessionInfoList.firstOrNull { it.sessionNumber == sessionState.currentSessionNumber }
            if (nextSession != null) {
                onSessionGroupSelected(nextSession.index, nextSession.sessionGroup)
                updateState { copy(currentSessionNumber = nextSession.sessionNumber) }
            } else if (sessionState.isNextSession) {
                loadUpcomingSessionDetails()
            } else {
                selectNextSessionGroup()
            }
        } else {
            selectNextSessionGroup()
        }
        // The flag is single-use. Only the first advance after a pause or an empty upcoming result
        // falls back to the first listed session. Later advances match by currentSessionNumber.
        autoStartPending = false
    }

    private fun selectNextSessionGroup() {
        val fallbackSession = state.value.sessionInfoList.firstOrNull()
        if (fallbackSession != null) {
            onSessionGroupSelected(fallbackSession.index, fallbackSession.sessionGroup)
            updateState { copy(currentSessionNumber = fallbackSession.sessionNumber) }
        }
    }

    private fun openNextSession(isNextSession: Boolean) {
        // The "open next" event is logged only when switching to the next session away from the
        // current one. The state update happens either way.
        if (!state.value.isCurrentSessionNumber && isNextSession) {
            sessionDetailsEvents.tracker.logEventWithDefaults("MA_session_details_open_next", "Session Details")
        }
        updateState { copy(isNextSession = isNextSession) }
    }
}
