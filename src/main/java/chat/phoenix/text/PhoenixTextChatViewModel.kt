/*
 * Runs a text chat activity session. On creation it loads the activity details, sets the title,
 * marks the session as not done in a fire-and-forget scope, starts chat setup and shows a loading
 * bubble. Typed text moves through onTextChange into state. onSendClick appends the member's
 * message and a loading placeholder, then launches the send coroutine. A java.util.Timer adds
 * elapsed time while the chat is shown. endSession turns that time into seconds, saves the details
 * and navigates after a short pause.
 */
package chat.phoenix.text

import androidx.lifecycle.viewModelScope
import chat.manager.TextChatManagerImpl
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import com.talratix.guarda.mind.session.logic.mood.pulse.ActivityPerformed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.mind.session.GetFenriTixDetailsFromDbUseCase
import app.mind.session.HealthDataRepository
import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import session.ServiceCodeResolver
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.activity3.FenriTixDetails
import app.activity4.ActivityTrackingAnalytics
import app.navigation12.BaseStateViewModel
import java.util.Date
import java.util.Timer

internal class PhoenixTextChatViewModel(
    internal val fireAndForgetScope: CoroutineScope,
    private val detailsRepository: GetFenriTixDetailsFromDbUseCase,
    private val sessionUpdater: HealthDataRepository,
    internal val sessionTracker: ServiceCodeResolver,
    internal val analytics: TextChatManagerImpl,
    private val fenriTixEvents: ActivityTrackingAnalytics
) : BaseStateViewModel<PhoenixTextChatUiState>() {

    /**
     * Grows by 1000 on each timer tick. endSession reads it as whole seconds.
     */
    var elapsedMillis: Long = 0
    /**
     * Created only in startActivityTimer. stopTimer checks isInitialized, so pausing before the
     * first start does nothing.
     */
    private lateinit var timer: Timer
    internal var isTimerStarted = false
    internal val startTime: Date = Date()

    internal lateinit var fenriTixDetails: FenriTixDetails

    init {
        // Details must load first, because the title, both launched coroutines and endSession all
        // read fenriTixDetails.
        viewModelScope.launch {
            fenriTixDetails = detailsRepository.getFenriTixDetails()
            // The title stays null when the details carry no preview.
            state.value = state.value.copy(
                title = fenriTixDetails.activityDetails.preview?.name
            )
            fireAndForgetScope.launch { markSessionAsDoneCoroutine(isDone = false) }
            viewModelScope.launch { initializeChatCoroutine() }

            addMessage(isLoading = true)
        }
    }

    fun updateLoadingState(hasEnded: Boolean) {
        // Removes the last two messages. For example, [greeting, user text, loading] becomes
        // [greeting]. With fewer than two messages, dropLast leaves an empty list.
        state.value = state.value.copy(
            hasError = true,
            hasEnded = hasEnded,
            messages = state.value.messages.dropLast(2)
        )

        if (hasEnded) {
            state.value = state.value.copy(
                isInitializationError = false
            )
            stopTimer()
            // An ended chat also stops the clock and marks the session again from the
            // fire-and-forget scope.
            fireAndForgetScope.launch { markSessionAsDoneCoroutine(isDone = false) }
        }
    }

    fun addMessage(text: String = "", isFromUser: Boolean = false, isLoading: Boolean = false) {
        // Builds a new list with plus and copies it into state, leaving the earlier state's list
        // untouched.
        val newMessages = state.value.messages + ChatMessage(isFromUser = isFromUser, text = text, isLoading = isLoading)
        state.value = state.value.copy(
            messages = newMessages
        )
    }

    fun endSession() {
        val activity = ActivityType.PHOENIX.value
        val activityId = fenriTixDetails.activityDetails.activityUuid
        fenriTixEvents.leaveActivity(
            activity,
            activityId,
            "text"
        )
        val updatedFenriTixDetails = fenriTixDetails.copy(
            activityPerformed = ActivityPerformed.END_ACTIVITY,
            realActivityDuration = (elapsedMillis / 1_000L).toInt()
        )
        val completedDirection = NavDirection.NavigateToActivityDirection(
            hostResource = 2131960201, animationType = PageTransition.SlideInFromRightFadedTransition)
        viewModelScope.launch {
            sessionUpdater.saveFenriTixDetails(updatedFenriTixDetails)
            // Navigation waits until the save returns, then waits a further 200 ms.
            delay(200L)
            navigateTo(completedDirection)
        }
    }

    fun observeNavigation(owner: LifecycleOwner, observer: ActivityNavigationObserver) {
        direction.observe(owner, observer)
    }

    /** Elapsed time counts only while the chat is on screen, and no more once it has ended. */
    fun startActivityTimer() {
        if (isTimerStarted) return
        // Cancels any earlier Timer first, so repeated starts never leave two tasks each adding
        // time.
        stopTimer()
        // A cancelled java.util.Timer cannot be scheduled again, so every start needs a fresh
        // instance.
        timer = Timer()
        // The first tick comes after one second and then one per second. A stretch shorter than a
        // second before a pause adds nothing.
        timer.schedule(ElapsedTimeTask(this), 1000L, 1000L)
    }

    fun pauseActivityTimer() = stopTimer()

    fun onTextChange(text: String) = updateState { copy(textFieldText = text) }

    /** The member's message goes into the chat with a loading answer under it, then to the AI. */
    fun onSendClick() {
        val text = state.value.textFieldText.trim()
        // Input that is empty or only whitespace is ignored, and the field keeps its text.
        if (text.isEmpty()) return
        addMessage(text = text, isFromUser = true)
        updateState { copy(textFieldText = "") }
        addMessage(isLoading = true)
        // The reply is requested with isFromUser false, after the placeholder has been added.
        viewModelScope.launch { sendMessageCoroutine(isFromUser = false) }
    }

    fun onLeaveChat() {
        hideBottomSheet()
        // endSession reads fenriTixDetails, so leaving requires the details to have loaded.
        endSession()
    }

    fun hideBottomSheet() = updateState { copy(isToShowBottomSheet = false) }

    override val uiState: PhoenixTextChatUiState get() = PhoenixTextChatUiState()

    internal fun stopTimer() {
        if (::timer.isInitialized) {
            timer.cancel()
        }
    }
}
