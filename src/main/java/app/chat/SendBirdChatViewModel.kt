package app.chat

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.MutableLiveData
import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences
import chat.analytics.ChatAnalytics
import notifications.NotificationStatus
import pending.actions.usecases.CompletePendingActionUseCase
import tracking.event.EventType2

class SendBirdChatViewModel(
    val appSharedPreferences: MemberPreferences,
    private val chatEvents: ChatAnalytics,
    private val chatActionRepository: CompletePendingActionUseCase,
    private val notificationPermissions: NotificationStatus,
    private val fireAndForgetScope: CoroutineScope,
) : BaseStateViewModel<SendBirdChatUiState>() {

    private val _uiState = MutableLiveData<String>()
    private val _warningBanner = MutableLiveData<Boolean>()
    /**
     * This exposes the same MutableLiveData instance that the view model writes to.
     */
    val warningBanner = _warningBanner

    init {
        // The stored videoPlayerUri is copied once, at construction; later preference changes are
        // not picked up here.
        _uiState.setValue(appSharedPreferences.videoPlayerUri)
    }

    override val uiState: SendBirdChatUiState get() = SendBirdChatUiState()

    suspend fun completePendingAction() {
        // This completes the pending action keyed by the ChatMessage event value.
        chatActionRepository(EventType2.ChatMessage.value)
    }
}
