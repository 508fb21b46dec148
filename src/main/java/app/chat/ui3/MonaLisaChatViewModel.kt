package app.chat.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Vibrator
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.mind.session.HealthDataRepository
import app.mind.session.FenriTixRepository
import app.mind.session.WeatherDisplay
import app.session2.MindfulnessRepository
import app.ui.support.ApiRequester
import app.bodymass.BodyMassRepository
import app.reminders.SessionAdapter
import work.unfinished.UnfinishedWorkRepository
import wearable.usecases.GetWearableStateUseCase
import app.report.contract.ReportViewModel
import wearable.connection.WearableConnectionManager
import app.wearable.setup.WearableSetupNavigation
import app.share.ToStringHolder
import app.share.FlavorInfo
import app.share.SupportEmailProvider
import app.ui.compose6.TrainerSync
import analytics4.AccountEventTracker
import app.settings.analytics.LanguageSwitchAnalytics
import app.subscription.logic.SubscriptionManager
import app.chat.socket.SocketConnection
import app.chat.socket.ThinkingManager
import app.chat.socket.HeartbeatManager
import app.chat.socket.TypingManager
import chat.analytics.ChatAnalytics
import chat.media.ChatMediaManager
import chat.usecases.AnalyticsHttpClient
import chat.usecases.GetSignedUrlUseCase
import app.chat.banner.NotificationsBannerManager
import app.preferences2.MemberPreferences
import app.preferences2.ChatPreferences
import app.preferences2.WearablePreferences
import chat.ui.ChatViewModel
import academy.activity.MonaLisaActivityDetails as ActivityDetails
import app.chat.domain.ChatItem.ChatCard
import app.chat.domain.ChatItem.ChatCard.ChatCardA
import app.chat.domain.ChatItem.ChatCard.ChatCardB
import app.chat.domain.ChatItem.ChatCard.ChatCardC
import app.chat.domain.ChatItem.ChatCard.ChatCardD
import app.chat.domain.ChatItem.ChatCard.ChatCardE
import app.chat.domain.ChatItem.ChatCard.ChatCardF
import app.chat.domain.ChatItem.ReminderSchedule
import app.navigation18.NavDirection
import app.language.picker.StateUpdateLambda
import app.result.Result2
import app.receiver.registerReceiverCompat
import navigation2.SectionConfigs
import com.talratix.guarda.wearable.common.ConnectionState
import com.talratix.guarda.mind.setup.logic.domain.CalendarConnectionStatus

class MonaLisaChatViewModel(
    private val appContext: Context,
    internal val monaLisaRepository: ApiRequester,
    internal val featureFlags: MindfulnessRepository,
    private val calendarSettingsRepository: HealthDataRepository,
    internal val dateFormatter: BodyMassRepository,
    private val chatMessageRepository: SessionAdapter,
    private val calendarConnectionUseCase: FenriTixRepository,
    internal val calendarSyncUseCase: WeatherDisplay,
    internal val analyticsTracker: UnfinishedWorkRepository,
    internal val getWearableStateUseCase: GetWearableStateUseCase,
    internal val wearableSyncOrchestrator: ReportViewModel,
    internal val wearableConnectionManager: WearableConnectionManager,
    internal val deviceStorage: WearableSetupNavigation,
    uuidGenerator: ToStringHolder,
    internal val appSharedPreferences: MemberPreferences,
    private val wearablePreference: WearablePreferences,
    private val chatAiService: TrainerSync,
    private val setupEvents: AccountEventTracker,
    internal val settingsEvents: LanguageSwitchAnalytics,
    flavorUtils: FlavorInfo,
    internal val subscriptionManager: SubscriptionManager,
    private val emailUtils: SupportEmailProvider,
    webSocket: SocketConnection,
    chatPreferences: ChatPreferences,
    chatEvents: ChatAnalytics,
    typingManager: TypingManager,
    thinkingManager: ThinkingManager,
    vibrator: Vibrator,
    chatMediaManager: ChatMediaManager,
    analyticsHttpClient: AnalyticsHttpClient,
    notificationsBannerManager: NotificationsBannerManager,
    getSignedUrlUseCase: GetSignedUrlUseCase,
    heartbeatManager: HeartbeatManager,
) : ChatViewModel(
    webSocket = webSocket,
    typingManager = typingManager,
    presenceManager = thinkingManager,
    uuidGenerator = uuidGenerator,
    vibrator = vibrator,
    memberUnit = appSharedPreferences.clearCysaRex(),
    chatMediaManager = chatMediaManager,
    thumbnailLoader = analyticsHttpClient,
    flavorUtils = flavorUtils,
    chatEvents = chatEvents,
    chatPreferences = chatPreferences,
    notificationPreferences = notificationsBannerManager,
    linkPreviewLoader = getSignedUrlUseCase,
    heartbeatManager = heartbeatManager,
) {
    // Created on first access; init reads it before registering the receiver, so it exists before
    // any broadcast arrives.
    private val screenStateHolder = lazy { mutableStateOf(MonaLisaChatUiState()) }

    val screenState: MutableState<MonaLisaChatUiState> get() = screenStateHolder.value

    internal var chatSession: ActivityDetails? = null
    private var calendarConnectionState: ChatCard? = null
    internal var pendingReminderEvent: ReminderSchedule? = null
    internal var pendingReminderNote: String? = null

    // Reacts only to Bluetooth on/off changes while the Bluetooth or connect sheet is showing.
    // Other actions and a null intent are ignored.
    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val currentState = screenState.value
            when (intent?.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    if (currentState.showBluetoothBottomSheet || currentState.showConnectBottomSheet) {
                        refreshBluetoothStatus()
                    }
                }
            }
        }
    }

    init {
        screenState.value = screenState.value.copy(isDawnFlavor = flavorUtils.isDawn())
        viewModelScope.launch { InitWearableCoroutine(this@MonaLisaChatViewModel).run() }
        viewModelScope.launch { ObserveSubscriptionStatusCoroutine(this@MonaLisaChatViewModel).run() }
        registerReceiverCompat(
            context = appContext,
            receiver = bluetoothStateReceiver,
            filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
            exported = false,
        )
    }

    // Clears the rationale and permission request, and shows one sheet per disabled radio. The
    // connect sheet is only ever switched on here, never off.
    fun refreshBluetoothStatus() {
        screenState.value = screenState.value.copy(
            showRationaleBottomSheet = false,
            showBluetoothBottomSheet = !wearableConnectionManager.sdk.isBluetoothEnabled(),
            showLocationBottomSheet = !wearableConnectionManager.sdk.isLocationEnabled(),
            requestPermissions = false
        )
        if (wearableConnectionManager.isReady()) {
            screenState.value = screenState.value.copy(showConnectBottomSheet = true)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModelScope.launch { updateHeaderActions() }
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the registration in init. Unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        appContext.unregisterReceiver(bluetoothStateReceiver)
    }

    // Dawn flavor and non-calendar messages go straight to handleSendFailure. For calendar sync
    // reminders the wearable state decides. Connected proceeds, not paired opens the pair sheet,
    // and any other state requests permissions and stops there.
    internal fun refreshConnectionState(isCalendarSyncReminder: Boolean) {
        if (flavorUtils.isDawn()) {
            handleSendFailure()
            return
        }
        if (isCalendarSyncReminder) {
            val status = wearableConnectionManager.getConnectionState()
            when (status) {
                ConnectionState.CONNECTED -> handleSendFailure()
                ConnectionState.NOT_PAIR -> screenState.value =
                    screenState.value.copy(showPairBottomSheet = true)

                else -> screenState.value = screenState.value.copy(requestPermissions = true)
            }
            return
        }
        handleSendFailure()
    }

    internal suspend fun submitMessage(
        isCalendarSyncReminder: Boolean,
        messageText: String,
    ) {
        // The text goes out as a one-element list. Success continues to the connection checks. An
        // error closes the permissions sheet and shows a message.
        val response = chatAiService.syncTrainers(listOf(messageText))
        when (response) {
            is Result2.Success<*> -> refreshConnectionState(isCalendarSyncReminder)
            is Result2.ErrorResult -> {
                resetState()
            }
        }
    }

    internal fun resetState() {
        stateHolder.value.value = stateHolder.value.value.copy(isToShowPermissionsBottomSheet = false)
        showMessage(isSuccess = true)
    }

    private fun handleSendFailure() {
        updateState(StateUpdateLambda(5))
        clearTransientFlags()
        // Sheets are cleared before navigating. Without a matching card the flow stops here.
        resolveBannerState()?.let { navigateTo(it) }
    }

    // Maps the stored card to a destination. No card, or a card type not listed, gives null, and
    // then nothing navigates. ChatCardF uses senaryConfig only when the session has a non-empty
    // audioOptions.
    internal fun resolveBannerState(): NavDirection.NavigateToActivityDirection? {
        return when (calendarConnectionState) {
            is ChatCardD -> SectionConfigs.emphasizedConfig
            is ChatCardE, is ChatCardA -> SectionConfigs.tertiaryConfig
            is ChatCardC -> SectionConfigs.quaternaryConfig
            is ChatCardB -> SectionConfigs.quinaryConfig
            is ChatCardF -> {
                if (!chatSession?.audioOptions.isNullOrEmpty()) {
                    SectionConfigs.senaryConfig
                } else {
                    SectionConfigs.emphasizedConfig
                }
            }

            else -> null
        }
    }

    // Loading, permission request, calendar sheet and subscription fields are left as they are.
    private fun clearTransientFlags() {
        screenState.value = screenState.value.copy(
            showConnectionErrorBottomSheet = false,
            showRationaleBottomSheet = false,
            showBluetoothBottomSheet = false,
            showLocationBottomSheet = false,
            showConnectBottomSheet = false,
            showPairBottomSheet = false,
        )
    }

    fun postReminder(
        reminder: ReminderSchedule,
        note: String,
        addToCalendar: Boolean,
    ) {
        viewModelScope.launch {
            // A null description is sent as an empty string.
            val result = chatMessageRepository.postReminder(
                reminder.activityUuid,
                reminder.title,
                note,
                addToCalendar,
                reminder.description ?: "",
            )
            // Only failure touches the UI: the card's isAdded is reset and a message is shown.
            // Success leaves the card unchanged.
            if (result is Result2.ErrorResult) {
                updateMessage(reminder) { it.copy(isAdded = false) }
                showMessage(2131968377, isSuccess = true)
            }
        }
    }

    fun onReminderRequested(reminder: ReminderSchedule, note: String) {
        // Calendar events wait for the calendar connection check. Other reminders post at once
        // without adding to the calendar.
        if (reminder.isCalendarEvent) {
            // Keep the reminder until the calendar connection has been checked.
            pendingReminderEvent = reminder
            pendingReminderNote = note
            viewModelScope.launch {
                val result = calendarConnectionUseCase.getCalendarConnectionStatus()
                if (result is Result2.Success) {
                    if (result.data == CalendarConnectionStatus.ACTIVE) {
                        // Pending fields are read again after the suspending call. A newer request
                        // made meanwhile has replaced them, so the latest reminder is posted. Both
                        // fields are cleared before posting, so a later check finds nothing to
                        // post twice.
                        val pendingEvent = pendingReminderEvent
                        if (pendingEvent != null) {
                            val pendingNote = pendingReminderNote
                            if (pendingNote != null) {
                                pendingReminderEvent = null
                                pendingReminderNote = null
                                postReminder(pendingEvent, pendingNote, true)
                            }
                        }
                    } else if (screenState.value.calendarProviders.isNotEmpty()) {
                        screenState.value = screenState.value.copy(isToShowCalendarProvidersBottomSheet = true)
                    } else {
                        viewModelScope.launch { LoadCalendarProvidersCoroutine(this@MonaLisaChatViewModel).run() }
                    }
                }
                if (result is Result2.ErrorResult) {
                    viewModelScope.launch { LoadCalendarProvidersCoroutine(this@MonaLisaChatViewModel).run() }
                }
            }
            return
        }
        postReminder(reminder, note, false)
    }

    // Every reminder card with the same activityUuid is transformed, not only this instance. All
    // other items pass through unchanged.
    internal fun updateMessage(
        message: ReminderSchedule,
        transform: (ReminderSchedule) -> ReminderSchedule,
    ) {
        val updatedMessages = state.value.messages.map { item ->
            val card = item.run { customType }
            if (card is ReminderSchedule && card.activityUuid == message.activityUuid) {
                item.copy(customType = transform(card))
            } else {
                item
            }
        }
        updateState { copy(messages = updatedMessages) }
    }
}
