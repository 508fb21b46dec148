package app.chat

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import chat.analytics.ChatAnalytics
import notifications.NotificationStatus
import pending.actions.usecases.CompletePendingActionUseCase
import tracking.event.EventType2
import java.util.Calendar

class SendBirdChatViewModel(
    val appSharedPreferences: MemberPreferences,
    val chatEvents: ChatAnalytics,
    private val chatActionRepository: CompletePendingActionUseCase,
    val notificationPermissions: NotificationStatus,
    private val fireAndForgetScope: CoroutineScope,
) : BaseStateViewModel<SendBirdChatUiState>() {

    private val _uiState = MutableLiveData<String>()
    private val _warningBanner = MutableLiveData<Boolean>()
    /**
     * This exposes the same MutableLiveData instance that the view model writes to.
     */
    val warningBanner = _warningBanner
    val warningBannerState: MutableLiveData<Boolean> get() = _warningBanner

    /** The care-team channel's URL, which the screen opens. */
    val channelUrl: LiveData<String> get() = _uiState

    /** The scope of work that outlives the screen (the pending action's completion). */
    val scope: CoroutineScope get() = fireAndForgetScope

    init {
        // The stored channel URL is copied once, at construction; later preference changes are
        // not picked up here.
        _uiState.setValue(appSharedPreferences.sendbirdUrl())
    }

    override val uiState: SendBirdChatUiState get() = SendBirdChatUiState()

    /** A tap on the notifications warning banner is tracked. */
    fun onWarningBannerClick() {
        chatEvents.tracker.logEventWithDefaults("MA_chat_tap_notifs_warning", "Chat")
    }

    /** The banner is hidden, and stays hidden for a week from now (ChatState2). */
    fun onWarningBannerDismissed() {
        chatEvents.tracker.logEventWithDefaults("MA_chat_dismiss_notifs_warning", "Chat")
        state.value = SendBirdChatUiState(false)
        appSharedPreferences.warningBannerLastShown = Calendar.getInstance().time.time
    }

    suspend fun completePendingAction() {
        // This completes the pending action keyed by the ChatMessage event value.
        chatActionRepository(EventType2.ChatMessage.value)
    }
}
