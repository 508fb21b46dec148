/*
 * Drives the session details screen. It loads the member's listed sessions, picks one to show, and
 * fetches either that past session's results or the upcoming session's sections into the state
 * inherited from SessionDetailsBaseViewModel. Construction seeds that state from the navigation
 * route and then launches the upcoming-session check, the chat preference load and the session
 * list load as separate coroutines. loadSessionDetails and loadUpcomingSessionDetails each cancel
 * both fetch jobs first, so a newer fetch is not overwritten by an older one. autoStartPending is
 * set on pause or when no upcoming session exists, and it makes the next advanceToNextSession fall
 * back to the first listed session.
 */
package app.session.ui3

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.compose.page.ExerciseHistory as DirectExerciseHistory
import app.compose.page.SessionDetails as DirectSessionDetails
import app.booking.slot.DateUtils2
import app.booking.slot.TimestampUtils as DateProvider
import app.chat.sendbird.SendbirdMessageSender as MessageSender
import app.chipper2.EventLogger
import app.datetime.DateFormatter
import app.featureflags.RemoteFeatureToggle
import app.navigation18.NavDirection
import app.navigation18.PageTransition as NavigationOption
import app.navigation18.navigateTo
import app.preferences2.ChatPreferences
import app.preferences2.CvPreferences
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.Result2 as Result
import app.bririro.analytics.BririRoEvents
import exercise.results.toPercent
import com.talratix.guarda.R
import app.usecase.AcademySurveySeenUseCase
import cyvania.SessionDetailsAnalytics
import cyvania.SessionDetailsTrackerHolder
import exercise.results.ExerciseResultsSet
import exercise.results.SessionInfo
import dialog.DialogState
import storage.sharedpreferences.ext.toMemberUnitType
import strings.StringProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SwordSessionDetailsViewModel(
    private val sessionRepository: SessionRepository,
    private val upcomingSessionUseCase: UpcomingSessionUseCase,
    private val stringProvider: StringProvider,
    private val messageSender: MessageSender,
    private val sessionDetailsEvents: SessionDetailsAnalytics,
    private val appSharedPreferences: AppSharedPreferences,
    val remoteFeatureToggle: RemoteFeatureToggle,
    private val exerciseHistoryEvents: SessionDetailsTrackerHolder,
    private val bririRoEvents: BririRoEvents,
    private val dateFormatter: DateFormatter,
    internal val chatPreferences: ChatPreferences,
    private val cvPreferences: CvPreferences,
    baseStringProvider: AcademySurveySeenUseCase,
    savedStateHandle: SavedStateHandle
) : SessionDetailsBaseViewModel(baseStringProvider) {

    /**
     * Route arguments decoded from the saved state. sessionNumber may be null and is read as 0 in
     * init; hasUpcomingSession chooses the view shown first.
     */
    private val savedSessionArgs = savedStateHandle.toRoute<DirectSessionDetails>()

    private val loadingDialogState = NavDirection.NavigateToActivityDirection(R.string.common_loader)

    /** The exercise's and the session's chat dialogs; the session's chat events show when its message cannot be sent. */
    val exerciseDialog = DialogState()
    val sessionDialog = DialogState()
    val sessionChatEvents = DialogState()

    /**
     * The latest past-session fetch. Both load methods cancel it, so an older request does not
     * write its result over a newer one.
     */
    private var sessionDetailsJob: Job? = null

    /**
     * The latest upcoming-session fetch, cancelled the same way as sessionDetailsJob.
     */
    private var upcomingDetailsJob: Job? = null

    /**
     * Set by onScreenPaused and by an empty upcoming result; read and cleared by
     * advanceToNextSession.
     */
    private var autoStartPending: Boolean = false

    init {
        // reset state with already available data
        updateState { copy(sessionNumber = savedSessionArgs.sessionNumber ?: 0, sessionDetailsUiContent = SessionDetailsScreen()) }

        // Initial setup
        openNextSession(savedSessionArgs.hasUpcomingSession)
        // openNextSession has already set isUpcomingSession from the route, so loadSessionList
        // sees it after its fetch returns. The three launches run concurrently, so
        // fetchNextSession can disable the upcoming details before or after the list loads.
        viewModelScope.launch { fetchNextSession() }
        viewModelScope.launch { loadChatPreference() }
        // The tip flag persists through closeTip. The remote toggle only enables the upcoming
        // details, and fetchNextSession can turn them off again.
        updateState {
            copy(showChatTip = appSharedPreferences.showSessionDetailsTip, isUpcomingSessionDetailsEnabled = remoteFeatureToggle.isNextSessionDetailsEnabled)
        }
        viewModelScope.launch { loadSessionList() }
    }

    /**
     * The member's past sessions by date (GET v2/results/all-sessions-date); then the session the screen was opened
     * on, else the upcoming one, else the first listed, as advanceToNextSession picks it, and its details.
     */
    internal suspend fun loadSessionList() {
        val result = sessionRepository.loadAllSessions()
        if (result is Result.Success) {
            updateState { copy(sessionInfoList = result.data.sessionInfoList, isLoading = false) }
            // This must run after the list is stored, because every branch of advanceToNextSession
            // searches sessionInfoList.
            advanceToNextSession()
            // In the upcoming view no past fetch starts here. advanceToNextSession starts the
            // upcoming fetch itself when the route's number matches no listed session.
            if (!state.value.isUpcomingSession) loadSessionDetails(state.value.sessionNumber)
        } else {
            // On failure sessionInfoList keeps its previous value, which is empty at start, so
            // later lookups by number find nothing.
            updateState { copy(isError = true, isLoading = false) }
        }
    }

    private suspend fun fetchNextSession() {
        val result = upcomingSessionUseCase.fetchSections()
        // hide next session if is null
        if (result is Result.Success && result.data == null) {
            updateState { copy(isUpcomingSessionDetailsEnabled = false) }
        }
    }

    /**
     * Reloads whichever number is current, including 0, which matches a listed session only if one
     * has that number.
     */
    override fun showSessionDetails() {
        loadSessionDetails(state.value.sessionNumber)
    }

    fun loadSessionDetails(sessionNumber: Int) {
        sessionDetailsJob?.cancel()
        upcomingDetailsJob?.cancel()
        // Switches to the past-session view before the lookup. This runs even when no session
        // matches, so the upcoming view is left either way.
        openNextSession(false)
        updateState { copy(sessionNumber = sessionNumber) }
        // The fetch needs a listed session of that number. Without one only sessionNumber and
        // isUpcomingSession change, and no loading state is shown.
        val session = state.value.sessionInfoList.firstOrNull { it.sessionNumber == sessionNumber }
        if (session != null) {
            sessionDetailsJob =
                viewModelScope.launch {
                    updateState { copy(isLoading = true, isError = false) }
                    val result =
                        sessionRepository.loadMemberResult(
                            appSharedPreferences.toMemberUnitType(),
                            session.id,
                        )
                    if (result is Result.Success) {
                        // The chat flag is read after the fetch returns, so a preference change
                        // made while loading is the one applied.
                        val cvEnabled = state.value.isSwordChatEnabled
                        updateState(SessionDetailsStateUpdater(result, this@SwordSessionDetailsViewModel, cvEnabled))
                    } else {
                        updateState { copy(isError = true) }
                        sessionDetailsEvents.trackDetailsError()
                    }
                    // Runs after success and after error. A cancelled job stops at its suspended
                    // fetch and never gets here, so the newer job clears the flags.
                    updateState {
                        copy(templateExpanded = false, isDialogOnReload = false, isLoading = false)
                    }
                }
        }
    }

    fun loadUpcomingSessionDetails() {
        sessionDetailsJob?.cancel()
        upcomingDetailsJob?.cancel()
        openNextSession(true)
        // Zero means no past session is selected. It is also the condition advanceToNextSession
        // checks.
        updateState { copy(sessionNumber = 0) }
        upcomingDetailsJob =
            viewModelScope.launch {
                updateState { copy(isLoading = true, isError = false) }
                // The same call as fetchNextSession. A successful null payload means no upcoming
                // session exists.
                val result = upcomingSessionUseCase.fetchSections()
                if (result is Result.Success) {
                    val upcomingDetails = result.data
                    if (upcomingDetails == null) {
                        // Setting the flag before advancing makes advanceToNextSession fall back
                        // to the first listed session instead of matching sessionNumber,
                        // which was just set to 0.
                        autoStartPending = true
                        advanceToNextSession()
                        // With an empty list the number stays 0, and the loadSessionDetails call
                        // below finds no session, so only the view flag and the cleared loading
                        // flags change.
                        updateState { copy(isUpcomingSessionDetailsEnabled = false) }
                        // This reloads the session that advanceToNextSession just picked. It also
                        // sets isUpcomingSession back to false, so the screen leaves the upcoming
                        // view.
                        loadSessionDetails(state.value.sessionNumber)
                    } else {
                        // Read after the fetch, as in loadSessionDetails, so the latest chat
                        // preference shapes the upcoming content.
                        val cvEnabled = state.value.isSwordChatEnabled
                        updateState(
                            UpcomingSessionStateUpdater(upcomingDetails, this@SwordSessionDetailsViewModel, cvEnabled),
                        )
                    }
                } else {
                    updateState { copy(isError = true) }
                    // Failures of the upcoming fetch get their own event name. Past-session
                    // failures use trackDetailsError instead.
                    sessionDetailsEvents.tracker.trackEvent(
                        "MA_session_details_error_next_session",
                        "Session Details",
                    )
                }
                updateState {
                    copy(templateExpanded = false, isDialogOnReload = false, isLoading = false)
                }
            }
    }

    /**
     * The selected set is stored by onExerciseSetSelected. The history page gets the exercise code
     * and name.
     */
    fun openExerciseHistory() {
        // Nothing happens unless a results set is selected.
        state.value.selectedExerciseResultsSet?.let { resultsSet ->
            resultsSet.exerciseResults.let { exercise ->
                navigateTo(DirectExerciseHistory(exercise.exerciseCode, exercise.name).navigateTo())
                exerciseHistoryEvents.tracker.trackEvent(
                    eventName = "MA_open_exercise_history",
                    feature = "Exercise History",
                    properties =
                        mapOf(
                            "exercise_code" to exercise.exerciseCode,
                        ),
                )
            }
        }
    }

    fun closeTip() {
        sessionDetailsEvents.tracker.trackEvent("MA_session_details_close_tip", "Session Details")
        // Persisted so that init hides the tip on later visits, not just on this screen.
        appSharedPreferences.showSessionDetailsTip = false
        updateState {
            copy(showChatTip = false)
        }
    }

    fun shareSessionResults() {
        // Nothing is shared until session details have loaded.
        val sessionDetails = state.value.session ?: return
        sessionDialog.setVisible(false)
        val sessionNumber = state.value.sessionNumber
        val messageText =
            stringProvider.strings.run {
                val sessionResult = sessionDetails.result
                val sessionDate = with(DateUtils2) { sessionDetails.startTime.formatDate("dd MMM yyyy") }
                // A missing result or missing stars gives "-". Missing pain or fatigue gives an
                // empty string, so the message template still gets all five arguments.
                val score = sessionResult?.stars?.let { "${it.toPercent()}%" } ?: "-"
                val pain = sessionResult?.pain?.let { getString(it.painLevel.optionRes) }.orEmpty()
                val fatigue = sessionResult?.fatigue?.let { getString(it.fatigueLevel.optionRes) }.orEmpty()
                getString(
                    R.string.sd_chat_comment_success_bot_message,
                    sessionNumber,
                    sessionDate,
                    score,
                    pain,
                    fatigue,
                )
            }
        val chatSessionNumber = state.value.sessionNumber
        val receiptId = sessionDetails.id
        // Sessions without an origin are reported with the "sword_dt" source.
        val chatSource = sessionDetails.origin ?: "sword_dt"
        // The send suspends, so it runs in the view model scope and the click handler returns at
        // once.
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

    /**
     * Sends the message to the member's care-team channel and, once it is sent, opens the dashboard's chat tab,
     * where it shows. A message that cannot be sent shows the chat events' dialog and the screen stays. The built
     * sender (the care-team channel's SendbirdMessageSender) carries the text alone: the kind, session, receipt,
     * source and exercise go no further.
     */
    private suspend fun onChatSession(
        message: String,
        type: String,
        isSwappable: Boolean?,
        sessionNumber: Int,
        receiptId: String,
        chatSource: String,
        exerciseCode: Int?,
        exerciseId: Int?,
        chatEvents: DialogState,
    ) {
        // The send's Boolean result picks the branch. Only a successful send leaves this screen.
        if (messageSender.resolve(message)) {
            // Opens the dashboard with openChat set and closes this activity. CLEAR_TOP with
            // SINGLE_TOP reuses a dashboard already on the back stack instead of stacking a new
            // one.
            navigateTo(
                NavDirection.NavigateToActivityDirection(
                    hostResource = R.string.deeplink_host_dashboard,
                    arguments = listOf("openChat" to true),
                    toCloseActivity = true,
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP,
                ),
            )
        } else {
            // The dialog is passed in by the caller. For session results it is sessionChatEvents.
            chatEvents.setVisible(true)
        }
    }

    fun hideExerciseDialog() {
        exerciseDialog.setVisible(false)
    }

    fun hideSessionDialog() {
        sessionDialog.setVisible(false)
    }

    /**
     * History takes priority. Otherwise a tap turns chat on if it is off, and does nothing if chat
     * is already on.
     */
    override fun onSessionHistoryClicked() {
        if (state.value.isExerciseHistoryEnabled) {
            openExerciseHistory()
        } else if (!state.value.isSwordChatEnabled) {
            onChatPreferenceChanged(true)
        }
    }

    fun onScreenPaused() {
        // mark the next session to be selected again on the next load
        if (!state.value.isDialogOnReload && !state.value.templateExpanded) {
            autoStartPending = true
            if (state.value.isUpcomingSession) {
                // Re-entering the upcoming view can send the open-next event again when the
                // current number is not the member's current session.
                openNextSession(true)
            }
        }
        updateState {
            copy(templateExpanded = false, isDialogOnReload = true, isError = false)
        }
        // Rechecks whether an upcoming session still exists, so the upcoming details can be hidden
        // after the member returns.
        viewModelScope.launch { fetchNextSession() }
    }

    override fun onExerciseSetSelected(
        exerciseResultsSet: ExerciseResultsSet,
        index: Int,
    ) {
        // openExerciseHistory reads this set later. The index is stored alongside it for the
        // screen.
        updateState { copy(selectedExerciseResultsSet = exerciseResultsSet, selectedExerciseSetIndex = index) }
    }

    fun showExerciseDialog() {
        exerciseDialog.setVisible(true)
    }

    fun showSessionDialog() {
        sessionDialog.setVisible(true)
    }

    fun onStartUpcomingSessionClicked() {
        // The upcoming path sends the upcoming details' own reason flag and id. Either is null
        // when those details have not loaded.
        trackStartGoSession(
            state.value.upcomingSessionDetails?.hasProvidedReasonBririRo,
            state.value.upcomingSessionDetails?.id,
            DateProvider.timestampForFileName(),
        )
    }

    fun onStartSessionClicked() {
        EventLogger.DEBUG_LOGGER.info("On start session button pressed in session details")
        // An extra event is sent before the shared start tracking, which only the last-session
        // path has.
        bririRoEvents.trackStartGoSessionLastSession("session_details")
        // Here the listed session's id is sent as the sessionId, whereas the upcoming path sends the upcoming
        // session's own id.
        trackStartGoSession(
            state.value.session?.hasProvidedReasonBririRo,
            state.value.sessionId,
            DateProvider.timestampForFileName(),
        )
    }

    /** A picker tap loads the session of the tapped slot's number. */
    override fun onSessionInfoSelected(sessionInfo: SessionInfo) {
        loadSessionDetails(sessionInfo.sessionNumber)
    }

    override fun onSessionGroupSelected(
        index: Int,
        sessionGroup: String,
    ) {
        // The callers in this class pass a listed session's sessionId as index, so state.sessionId
        // holds that id. onStartSessionClicked sends it on.
        updateState { copy(sessionId = index, sessionGroup = sessionGroup) }
    }

    override fun onSessionOpened(
        sessionNumber: Int,
        sessionOrigin: String,
        sessionGroup: String,
    ) {
        // Analytics only; it does not change state.
        sessionDetailsEvents.tracker.trackEvent(
            eventName = "MA_session_details_carousel_details",
            feature = "Session Details",
            properties =
                mapOf(
                    "session_number" to sessionNumber,
                    "origin" to sessionOrigin,
                    "session_group" to sessionGroup,
                ),
        )
    }

    fun trackCarouselNext() {
        sessionDetailsEvents.tracker.trackEvent("MA_session_details_carousel_next", "Session Details")
    }

    fun trackExpandSeries() {
        sessionDetailsEvents.tracker.trackEvent("MA_session_details_expand_serie", "Session Details")
    }

    override fun onChatPreferenceChanged(hasChatEnabled: Boolean) {
        // Also called by onSessionHistoryClicked. The state updaters read it when a fetch
        // completes.
        updateState { copy(isSwordChatEnabled = hasChatEnabled) }
    }

    private fun trackStartGoSession(
        hasProvidedReason: Boolean?,
        sessionId: Int?,
        eventSuffix: String,
    ) {
        // The event name depends on whether the shown number is the member's current session.
        if (state.value.isCurrentSessionNumber) {
            sessionDetailsEvents.tracker.trackEvent(eventName = "MA_click_start_go_session", feature = "Sword Go")
        } else {
            sessionDetailsEvents.tracker.trackEvent(eventName = "MA_click_start_go_session_last_session", feature = "Sword Go")
        }

        // With no listed session the session number is null, and the argument is left out.
        val sessionNumber = state.value.sessionInfoList.firstOrNull()?.sessionNumber
        // The group is the member's id and the timestamp joined by an underscore.
        val sessionGroup = "${appSharedPreferences.memberId}_$eventSuffix"
        // Opened for a result. mapNotNull drops pairs with null values, so without upcoming
        // details the upcoming path sends only sessionNumber and sessionGroup. For memberId 42 and
        // suffix "T", sessionGroup is "42_T".
        navigateTo(
            NavDirection.NavigateToActivityForResultDirection(
                hostResource = R.string.chatbot_go,
                arguments =
                    listOf(
                        "hasProvidedReasonBririRo" to hasProvidedReason,
                        "sessionId" to sessionId,
                        "sessionNumber" to sessionNumber,
                        "sessionGroup" to sessionGroup,
                    ).mapNotNull { (key, value) -> value?.let { key to it } },
                animationType = NavigationOption.SlideInFromRightFadedTransition.instance,
            ),
        )
    }

    private fun advanceToNextSession() {
        val currentState = state.value
        // Number 0 outside the upcoming view means nothing was chosen, so the first listed session
        // is taken. This early return skips the reset at the end, so a pending flag stays set.
        if (currentState.sessionNumber == 0 && !currentState.isUpcomingSession) {
            selectNextSessionGroup()
            return
        }
        // Example: with listed numbers 3, 4 and 5, a route number of 5 selects 5. A route number
        // of 7 outside the upcoming view selects 3, and in the upcoming view it starts the
        // upcoming fetch.
        if (!autoStartPending) {
            val sessionState = state.value
            val nextSession =
                sessionState.sessionInfoList.firstOrNull { it.sessionNumber == sessionState.sessionNumber }
            if (nextSession != null) {
                onSessionGroupSelected(nextSession.sessionId, nextSession.sessionGroup)
                updateState { copy(sessionNumber = nextSession.sessionNumber) }
            } else if (sessionState.isUpcomingSession) {
                // The upcoming fetch can come back into this method with autoStartPending set if
                // it finds no upcoming session.
                loadUpcomingSessionDetails()
            } else {
                selectNextSessionGroup()
            }
        } else {
            selectNextSessionGroup()
        }
        // The flag is single-use. Only the first advance after a pause or an empty upcoming result
        // falls back to the first listed session. Later advances match by sessionNumber.
        autoStartPending = false
    }

    /**
     * Uses the first entry of sessionInfoList. With an empty list the group and number stay
     * unchanged.
     */
    private fun selectNextSessionGroup() {
        val fallbackSession = state.value.sessionInfoList.firstOrNull()
        if (fallbackSession != null) {
            onSessionGroupSelected(fallbackSession.sessionId, fallbackSession.sessionGroup)
            updateState { copy(sessionNumber = fallbackSession.sessionNumber) }
        }
    }

    private fun openNextSession(isUpcomingSession: Boolean) {
        // The open-next event fires only on a switch into the upcoming view, and only when the
        // shown number is not the current session. Switching back to a past session never sends
        // it.
        if (!state.value.isCurrentSessionNumber && isUpcomingSession) {
            sessionDetailsEvents.tracker.trackEvent("MA_session_details_open_next", "Session Details")
        }
        updateState { copy(isUpcomingSession = isUpcomingSession) }
    }
}
