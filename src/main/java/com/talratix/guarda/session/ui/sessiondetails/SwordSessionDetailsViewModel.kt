/*
 * Drives a session details screen that shows either a completed session or the upcoming one. All
 * screen values live in the base class state, and each method replaces that state with a copy
 * through updateState. Creation reads the saved arguments, then loadSessions fetches the history
 * and calls selectCurrentSession to choose what to show. Selecting a session only records its id
 * and group. Fetching happens in loadSessionDetails and loadUpcomingSessionDetails, and each
 * cancels both load jobs first. The isDispatching flag makes the next selection fall back to the
 * first session. Other methods track events, send results as chat messages and open a go session.
 */
package com.talratix.guarda.session.ui.sessiondetails

import android.content.Intent
import androidx.compose.ui.input.pointer.r_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.R
import dateformat.currentTimeZone
import dateformat.formatDate
import dateformat.formatMillis
import deeplinks.DeeplinkNavigationPayloadBuilder
import dialog.DialogState
import featuretoggles.RemoteFeatureToggle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import messaging.MessageSender
import navigation.NavigationAnimation
import navigation.NavigationCommand
import navigationparams.paramsOf
import app.preferences2.MemberPreferences as AppSharedPreferences
import responses.Result
import cyvania.ExerciseHistoryEvents
import cyvania.SessionDetailsEvents
import sessiondetailscore.BaseSessionDetailsViewModel
import sessiondetailscore.SessionDetailsDependencies
import sessionmodels.ExerciseResultsSet
import sessionresults.SessionResultsFormatter
import sessionusecases.SessionDetailsRepository
import sessionusecases.SessionHistoryRepository
import sessionusecases.UpcomingSessionRepository
import settings.isNewSessionDetailsEnabled
import bririro.BririRoEvents
import time.DateProvider

/**
 * Takes its repositories, trackers and preferences through the constructor. The dependencies
 * object goes to the base class, and savedStateHandle is read only during init.
 */
class SwordSessionDetailsViewModel(
    private val sessionRepository: SessionDetailsRepository,
    private val exerciseRepository: UpcomingSessionRepository,
    private val historyRepository: SessionHistoryRepository,
    private val resultsRepository: SessionResultsFormatter,
    private val messageSender: MessageSender,
    private val sessionDetailsEvents: SessionDetailsEvents,
    private val deeplinkNavigationPayloadBuilder: DeeplinkNavigationPayloadBuilder,
    private val appSharedPreferences: AppSharedPreferences,
    private val remoteFeatureToggle: RemoteFeatureToggle,
    private val exerciseHistoryEvents: ExerciseHistoryEvents,
    private val bririRoEvents: BririRoEvents,
    private val dateProvider: DateProvider,
    academyNavigation: SessionDetailsDependencies,
    savedStateHandle: SavedStateHandle,
) : BaseSessionDetailsViewModel(academyNavigation) {

    /**
     * Deeplink command to the dashboard host, built from string resources. The new-task flag
     * starts the target activity in a new task.
     */
    val deeplinkConfig =
        NavigationCommand.Deeplink(
            R.string.deeplink_scheme,
            R.string.deeplink_host_dashboard,
            flags = Intent.FLAG_ACTIVITY_NEW_TASK,
        )

    /**
     * Handles of the detail loads in flight. Both load methods cancel these jobs before launching
     * a new one, so only the latest load is left uncancelled.
     */
    private var loadSessionJob: Job? = null
    private var loadUpcomingJob: Job? = null

    // When set, the next session reselection falls back to the first session of the list.
    private var isDispatching = false

    init {
        // A missing sessionNumber becomes 0 and a missing isUpcomingSession becomes false. When
        // the number is 0 and the upcoming feature is off, selectCurrentSession later picks the
        // first session.
        val sessionNumber = savedStateHandle.get<Int>("sessionNumber") ?: 0
        setSessionNumber(sessionNumber)
        val isUpcomingSession = savedStateHandle.get<Boolean>("isUpcomingSession") ?: false
        setUpcomingSession(isUpcomingSession)

        // Runs asynchronously, and the selection happens inside it once the history arrives.
        loadSessions()

        // showTip comes from the preference that dismissTip clears. hasUpcomingSession starts from
        // the remote toggle and is set false when the server returns no upcoming session.
        val showTip = appSharedPreferences.showSessionDetailsTip
        val hasUpcomingSession = remoteFeatureToggle.isUpcomingSessionEnabled()
        updateState(
            state.value.copy(
                isNewSessionDetailsEnabled = isNewSessionDetailsEnabled(appSharedPreferences),
                showTip = showTip,
                hasUpcomingSession = hasUpcomingSession,
            )
        )
    }

    /**
     * Chooses what the screen shows. Example: with currentSessionNumber 5, no dispatch pending and
     * a listed session numbered 5, that session's id and group are selected. If no session 5 is
     * listed but an upcoming session is available, the upcoming one is loaded instead. Otherwise
     * the first listed session is used.
     */
    fun selectCurrentSession() {
        if (state.value.currentSessionNumber == 0 && !state.value.hasUpcomingSession) {
            selectFirstSession()
        } else {
            if (!isDispatching) {
                val current = state.value
                val session = current.sessions.firstOrNull { it.sessionNumber == current.currentSessionNumber }
                if (session != null) {
                    selectSession(session.sessionId, session.sessionGroup)
                    setSessionNumber(session.sessionNumber)
                } else if (current.hasUpcomingSession) {
                    loadUpcomingSessionDetails()
                } else {
                    selectFirstSession()
                }
            } else {
                selectFirstSession()
            }
            // Cleared after any selection on this branch, so a pending dispatch affects one
            // reselection only.
            isDispatching = false
        }
    }

    override fun startSession() {
        // startBririRoSession tracks a second event, so each tap records two.
        bririRoEvents.tracker.track(
            "MA_click_start_go_session",
            "Sword Go",
            hashMapOf("origin" to "session_details"),
        )
        // The reason flag and id come from the upcoming session and stay null until
        // loadUpcomingSessionDetails has stored a result. timeStarted is the current time as
        // fourteen digits: day, month, year, hour, minute and second.
        startBririRoSession(
            hasProvided = state.value.upcomingSessionState?.hasProvidedReason,
            sessionId = state.value.upcomingSessionState?.sessionId,
            timeStarted = formatMillis(System.currentTimeMillis(), "ddMMyyyyHHmmss"),
        )
    }

    override fun startLastSession() {
        bririRoEvents.tracker.track(
            "MA_click_start_go_session_last_session",
            "Sword Go",
            hashMapOf("origin" to "session_details"),
        )
        // Same flow as startSession, but for the completed session on screen. The reason flag
        // comes from its loaded details and the id comes from the selection.
        startBririRoSession(
            hasProvided = state.value.sessionData?.hasProvidedReason,
            sessionId = state.value.sessionId,
            timeStarted = formatMillis(System.currentTimeMillis(), "ddMMyyyyHHmmss"),
        )
    }

    override fun setExpanded(expanded: Boolean) {
        updateState(state.value.copy(isExpanded = expanded))
    }

    /**
     * Only records the selection. loadSessionDetails fetches nothing while sessionId is 0 or
     * sessionGroup is empty.
     */
    override fun selectSession(sessionId: Int, sessionGroup: String) {
        updateState(state.value.copy(sessionId = sessionId, sessionGroup = sessionGroup))
    }

    override fun onOpenExercisesHistoryClick(exerciseCode: Int) {
        exerciseHistoryEvents.tracker.track(
            "MA_open_exercise_history",
            "Exercise History",
            hashMapOf("exercise_code" to exerciseCode),
        )
    }

    /**
     * The parameters go only to the analytics event, and no state changes.
     */
    override fun onOpenSessionDetails(sessionNumber: Int, sessionOrigin: String, sessionGroup: String) {
        sessionDetailsEvents.tracker.track(
            "MA_session_details_carousel_details",
            "Session Details",
            hashMapOf(
                "session_number" to sessionNumber,
                "origin" to sessionOrigin,
                "session_group" to sessionGroup,
            ),
        )
    }

    override fun onOpenNextSessionDetails() {
        sessionDetailsEvents.tracker.track("MA_session_details_carousel_next", "Session Details")
    }

    override fun onExpandFromSerieChart() {
        sessionDetailsEvents.tracker.track("MA_session_details_expand_serie", "Session Details")
    }

    /**
     * The tracked event name follows showUpcomingSession, not which start method called. The
     * session group is the stored user id joined to timeStarted with an underscore; for example,
     * user 42 gives 42_ followed by the fourteen digits. It goes with the reason flag and session
     * id as deeplink parameters.
     */
    fun startBririRoSession(hasProvided: Boolean?, sessionId: Int?, timeStarted: String) {
        if (state.value.showUpcomingSession) {
            sessionDetailsEvents.tracker.track("MA_click_start_go_session", "Sword Go")
        } else {
            sessionDetailsEvents.tracker.track("MA_click_start_go_session_last_session", "Sword Go")
        }
        val sessionGroup = appSharedPreferences.userId + "_" + timeStarted
        navigate(
            NavigationCommand.DeeplinkHost(
                R.string.deeplink_host_sword_go_session,
                null,
                paramsOf(
                    "hasProvidedReasonBririRo" to hasProvided,
                    "sessionId" to sessionId,
                    "sessionGroup" to sessionGroup,
                ),
                NavigationAnimation.Slide,
            )
        )
    }

    fun selectFirstSession() {
        // With an empty list this returns without changing the selection or the number.
        val item = state.value.sessions.firstOrNull() ?: return
        selectSession(item.sessionId, item.sessionGroup)
        setSessionNumber(item.sessionNumber)
    }

    fun setUpcomingSession(upcomingSession: Boolean) {
        val showUpcomingSession = upcomingSession
        // The open-next event is tracked only on a switch from false to true, so repeated calls
        // with true record it once.
        if (!state.value.showUpcomingSession && showUpcomingSession) {
            sessionDetailsEvents.tracker.track("MA_session_details_open_next", "Session Details")
        }
        updateState(state.value.copy(showUpcomingSession = showUpcomingSession))
    }

    fun setSessionNumber(newSessionNumber: Int) {
        val currentSessionNumber = newSessionNumber
        updateState(state.value.copy(currentSessionNumber = currentSessionNumber))
    }

    /**
     * Leaves upcoming mode and records the number before any fetch. The state therefore switches
     * to the completed view even when no session is selected yet.
     */
    override fun loadSessionDetails(sessionNumber: Int) {
        loadSessionJob?.cancel()
        loadUpcomingJob?.cancel()
        setUpcomingSession(false)
        setSessionNumber(sessionNumber)
        if (state.value.sessionId != 0 && state.value.sessionGroup != "") {
            loadSessionJob = viewModelScope.launch {
                updateState(state.value.copy(isOverlayLoading = true, error = false))
                val response = sessionRepository.getSessionDetails(
                    null,
                    state.value.sessionId.toString(),
                    state.value.sessionGroup,
                    currentTimeZone(),
                )
                if (response is Result.Success) {
                    val it = response.data
                    // isBririRo is true only when sessionType is exactly sword_go.
                    // showSessionDetailsError needs both the session's feature support and the
                    // remote toggle.
                    updateState(state.value.copy(
                        isBririRo = it.sessionType == "sword_go",
                        showSessionDetailsError = it.isFeatureSupported && remoteFeatureToggle.isSessionFeatureEnabled(),
                        error = false,
                        sessionData = it,
                    ))
                } else {
                    updateState(state.value.copy(error = true))
                    sessionDetailsEvents.trackLoadError()
                }
                // Runs after success and failure alike, clearing the refreshing and overlay flags.
                updateState(state.value.copy(isRefreshing = false, isOverlayLoading = false))
            }
        }
    }

    override fun loadUpcomingSessionDetails() {
        loadSessionJob?.cancel()
        loadUpcomingJob?.cancel()
        setUpcomingSession(true)
        // Number 0 marks upcoming mode, which selectCurrentSession reads later.
        setSessionNumber(0)
        loadUpcomingJob = viewModelScope.launch {
            updateState(state.value.copy(isOverlayLoading = true, error = false))
            val response = exerciseRepository.getUpcomingSession(currentTimeZone())
            if (response is Result.Success) {
                val results = response.data
                if (results != null) {
                    updateState(state.value.copy(
                        upcomingSessionState = results,
                        showSessionDetailsError = results.isFeatureSupported && remoteFeatureToggle.isSessionFeatureEnabled(),
                        error = false,
                    ))
                } else {
                    // No upcoming session: fall back to a completed one.
                    isDispatching = true
                    // Here currentSessionNumber is 0 and hasUpcomingSession is still true, so
                    // selectCurrentSession takes its second branch. The pending dispatch picks the
                    // first listed session there and clears the flag. Only then is
                    // hasUpcomingSession cleared and that session's details loaded. With an empty
                    // list the number stays 0.
                    selectCurrentSession()
                    updateState(state.value.copy(hasUpcomingSession = false))
                    // This call cancels loadUpcomingJob, which is the coroutine running it. No
                    // suspension follows, so the final state update below still runs.
                    loadSessionDetails(state.value.currentSessionNumber)
                }
            } else {
                updateState(state.value.copy(error = true))
                sessionDetailsEvents.tracker.track("MA_session_details_error_next_session", "Session Details")
            }
            updateState(state.value.copy(isRefreshing = false, isOverlayLoading = false))
        }
    }

    private fun loadSessions() {
        viewModelScope.launch {
            // Not kept in a job, so the detail loads never cancel it.
            val response = historyRepository.getSessions(currentTimeZone())
            if (response is Result.Success) {
                updateState(state.value.copy(sessions = response.data))
                // Reselection happens only after a successful fetch. On failure the previous list
                // and selection stay.
                selectCurrentSession()
            } else {
                updateState(state.value.copy(error = true))
            }
            // isOverlayLoading is left to the detail loads.
            updateState(state.value.copy(isRefreshing = false))
        }
    }

    override fun dismissTip() {
        sessionDetailsEvents.tracker.track("MA_session_details_close_tip", "Session Details")
        // init reads this same preference to set showTip.
        appSharedPreferences.showSessionDetailsTip = false
        updateState(state.value.copy(showTip = false))
    }

    override fun onOpenExercise() {
        // Does nothing until both session details and a selected exercise exist.
        val session = state.value.sessionData ?: return
        val item = state.value.selectedExerciseResults ?: return
        val isBririRo = state.value.isBririRo
        val sessionNumber = state.value.currentSessionNumber
        val date = formatDate(session.startTime, "dd MMM yyyy")
        val context = resultsRepository.context
        // The exercise name is a string resource name when one exists.
        val exerciseName = item.exercise.name.let { name ->
            val identifier = context.resources.getIdentifier(name, "string", context.packageName)
            // getIdentifier returns 0 when no such resource exists, so the raw name is kept.
            if (identifier != 0) context.getString(identifier) else name
        }.let { name ->
            if (item.series.size == 0) name else "${item.series.size}x $name"
        }
        // For example, an exercise named Squat with 3 series becomes 3x Squat, and with no series
        // it stays Squat. Go sessions use a template without the repetition and target counts that
        // the other template adds.
        val message =
            if (isBririRo) {
                context.getString(
                    R.string.results_chat_exercise_go,
                    sessionNumber,
                    date,
                    item.exercise.position,
                    exerciseName,
                )
            } else {
                context.getString(
                    R.string.results_chat_exercise,
                    sessionNumber,
                    date,
                    item.exercise.position,
                    exerciseName,
                    item.exercise.repetitions,
                    item.exercise.targetRepetitions,
                )
            }
        // The dialog is hidden before the send is launched, and the send receives the dialog
        // state.
        exerciseMessageDialog.setVisible(false)
        // A missing sessionType is sent as sword_dt.
        sendResultsMessage(
            text = message,
            sentFrom = "exercise",
            isCompleted = item.exercise.isCompleted,
            sessionNumber = state.value.currentSessionNumber,
            groupId = state.value.sessionGroup,
            type = session.sessionType ?: "sword_dt",
            programType = item.exercise.programType,
            exerciseCategory = item.exercise.exerciseCategory,
            dialogState = exerciseMessageDialogState,
        )
    }

    override fun onOpenSession() {
        val session = state.value.sessionData ?: return
        sessionMessageDialog.setVisible(false)
        val sessionNumber = state.value.currentSessionNumber
        val date = formatDate(session.startTime, "dd MMM yyyy")
        val context = resultsRepository.context
        // Accuracy goes through r_2.j and gets a percent sign, or becomes - when absent. Exertion
        // and pain become their option string resources, or empty text when absent.
        val avgAccuracy = session.results?.accuracy?.let { "${r_2.j(it)}%" } ?: "-"
        val rpe = session.results?.exertion?.let { context.getString(it.option.optionRes) } ?: ""
        val painIntensity = session.results?.painLevel?.let { context.getString(it.option.optionRes) } ?: ""

        val message = context.getString(
            R.string.results_chat_session,
            sessionNumber,
            date,
            avgAccuracy,
            rpe,
            painIntensity,
        )

        // Session-level messages send null for completion, program type and exercise category.
        sendResultsMessage(
            text = message,
            sentFrom = "session",
            isCompleted = null,
            sessionNumber = state.value.currentSessionNumber,
            groupId = state.value.sessionGroup,
            type = session.sessionType ?: "sword_dt",
            programType = null,
            exerciseCategory = null,
            dialogState = sessionMessageDialogState,
        )
    }

    private fun sendResultsMessage(
        text: String,
        sentFrom: String,
        isCompleted: Boolean?,
        sessionNumber: Int,
        groupId: String,
        type: String,
        programType: Int?,
        exerciseCategory: Int?,
        dialogState: DialogState,
    ) {
        // Not held in a job, so the loads never cancel it; it ends only with viewModelScope. The
        // caller does not wait for the send.
        viewModelScope.launch {
            messageSender.sendMessage(
                text,
                sentFrom,
                isCompleted,
                sessionNumber,
                groupId,
                type,
                programType,
                exerciseCategory,
                dialogState,
            )
        }
    }

    override fun hideExerciseMessageDialog() {
        exerciseMessageDialog.setVisible(false)
    }

    override fun hideSessionMessageDialog() {
        sessionMessageDialog.setVisible(false)
    }

    override fun refresh() {
        // Only a loaded list without an error arms the dispatch, so the reselection after the
        // reload picks the first session. With the upcoming feature on, showUpcomingSession is
        // switched on first, and the open-next event is tracked only if it was off.
        if (!state.value.isSessionListEmpty && !state.value.error) {
            isDispatching = true
            if (state.value.hasUpcomingSession) {
                setUpcomingSession(true)
            }
        }
        // The error is cleared only after the check above, so that check uses the old error value.
        updateState(state.value.copy(isRefreshing = true, error = false))
        loadSessions()
    }

    /**
     * onOpenExercise reads the stored set, while the index is only kept in state.
     */
    override fun selectExerciseResults(exerciseResultsSet: ExerciseResultsSet, index: Int) {
        updateState(
            state.value.copy(
                selectedExerciseResults = exerciseResultsSet,
                selectedExerciseIndex = index,
            )
        )
    }

    override fun showExerciseMessageDialog() {
        exerciseMessageDialog.setVisible(true)
    }

    override fun showSessionMessageDialog() {
        sessionMessageDialog.setVisible(true)
    }
}
