package chat.phoenix.text

import TJ.u_2
import androidx.lifecycle.viewModelScope
import chat.manager.TextChatManagerImpl
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import com.talratix.guarda.mind.session.logic.mood.pulse.ActivityPerformed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.layout.RemappingEncoder
import app.mind.session.GetFenriTixDetailsFromDbUseCase
import app.mind.session.HealthDataRepository
import app.mind.session.SubmitSessionEndUseCase
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.activity3.FenriTixDetails
import app.activity4.ActivityTrackingAnalytics
import app.navigation12.BaseStateViewModel
import java.util.Date
import java.util.Timer

/**
 * Screen state for the Phoenix text chat. It loads the session details, keeps the elapsed time and
 * ends the session.
 */
internal class PhoenixTextChatViewModel(
    private val fireAndForgetScope: CoroutineScope,
    private val detailsRepository: GetFenriTixDetailsFromDbUseCase,
    private val sessionUpdater: HealthDataRepository,
    private val sessionTracker: SubmitSessionEndUseCase,
    private val analytics: TextChatManagerImpl,
    private val fenriTixEvents: ActivityTrackingAnalytics
) : BaseStateViewModel<PhoenixTextChatUiState>() {

    var elapsedMillis: Long = 0
    private lateinit var timer: Timer
    private var isTimerStarted = false
    private val startTime: Date = Date()

    /**
     * Assigned only inside the init coroutine. Reading it earlier, for example from endSession,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var fenriTixDetails: FenriTixDetails

    init {
        // Details must load first, because the title, both launched coroutines and endSession all
        // read fenriTixDetails.
        viewModelScope.launch {
            fenriTixDetails = detailsRepository.getFenriTixDetails()
            state.value = state.value.copy(
                title = fenriTixDetails.activityDetails.preview?.name
            )
            // Launched in the injected scope instead of viewModelScope, so clearing this ViewModel
            // does not cancel it through viewModelScope.
            fireAndForgetScope.launch(
                block = MarkSessionAsDoneCoroutine(
                    viewModel = this@PhoenixTextChatViewModel,
                    calledFromEndSession = false
                )
            )
            viewModelScope.launch(
                block = InitializeChatCoroutine(this@PhoenixTextChatViewModel)
            )

            // Appends an empty, non-user loading bubble while the chat initializes.
            addMessage(isLoading = true)
        }
    }

    fun updateLoadingState(hasEnded: Boolean) {
        state.value = state.value.copy(
            hasError = true,
            hasEnded = hasEnded,
            messages = u_2.b0(2, state.value.messages)
        )

        // When the chat has ended, the timer stops and the session is marked done in the outliving
        // scope.
        if (hasEnded) {
            state.value = state.value.copy(
                isInitializationError = false
            )
            stopTimer()
            fireAndForgetScope.launch(
                block = MarkSessionAsDoneCoroutine(
                    viewModel = this,
                    calledFromEndSession = false
                )
            )
        }
    }

    fun addMessage(text: String = "", isFromUser: Boolean = false, isLoading: Boolean = false) {
        val newMessages = u_2.E0(ChatMessage(text, isFromUser, isLoading), state.value.messages)
        state.value = state.value.copy(
            messages = newMessages
        )
    }

    fun endSession() {
        val activity = ActivityType.PHOENIX.value
        val activityId = fenriTixDetails.activityDetails.activityId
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
                              activityId = 2131960201, arg = null, labID = null, snackbarMessage = null, snackbarActionMessage = null, launchActivity = true, launchIntent = null, launchAnimation = PageTransition.SlideInFromRightFadedTransition.instance, activityRequestCodeType = null)
        // The save completes before navigation is requested, and navigation then waits 200 ms.
        viewModelScope.launch {
            sessionUpdater.saveFenriTixDetails(updatedFenriTixDetails)
            navigateToActivity(
                delayMillis = 200L,
                direction = completedDirection
            )
        }
    }

    override val uiState: RemappingEncoder get() = PhoenixTextChatUiState()

    private fun stopTimer() {
        // cancel runs only if a timer was ever assigned, because touching an unset lateinit
        // throws.
        if (::timer.isInitialized) {
            timer.cancel()
        }
    }
}
