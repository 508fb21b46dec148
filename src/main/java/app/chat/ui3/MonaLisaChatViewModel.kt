/*
 * Runs the chat screen on top of ChatViewModel's shared chat logic, adding wearable connection
 * sheets and navigation to a session after a send. Screen flags live in a Compose MutableState of
 * MonaLisaChatUiState, which the shown code replaces with copies. A Bluetooth broadcast receiver
 * is registered in init and unregistered in onCleared. The send path runs submitMessage, then
 * refreshConnectionState, which either raises a pairing or permission flag or calls
 * handleSendFailure. handleSendFailure closes the sheets and navigates to whatever
 * resolveBannerState derives from chatSession and calendarConnectionState.
 */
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
import kotlinx.coroutines.CancellationException
import app.mind.session.HealthDataRepository
import app.session2.MindfulnessRepository
import wearable.usecases.GetWearableStateUseCase
import app.report.contract.ReportViewModel
import wearable.connection.WearableConnectionManager
import app.wearable.setup.WearableSetupNavigation
import app.share.ToStringHolder
import app.share.FlavorInfo
import app.share.SupportEmailProvider
import app.ui.compose6.RiveAnimationPreloader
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
import app.chat.domain.ChatItem.ChatCard.AcademyVideo
import app.chat.domain.ChatItem.ChatCard.Animation
import app.chat.domain.ChatItem.ChatCard.Timer
import app.chat.domain.ChatItem.ChatCard.WalkListen
import app.chat.domain.ChatItem.ChatCard.Video
import app.chat.domain.ChatItem.ChatCard.Audio
import app.navigation18.NavDirection
import chat.message2.Message2
import app.receiver.registerReceiverCompat
import navigation2.SectionConfigs
import com.talratix.guarda.wearable.common.ConnectionState

/**
 * Most dependencies go straight to ChatViewModel. appSharedPreferences.clearCysaRex() runs once,
 * during construction, and its result is passed up as memberUnit.
 */
class MonaLisaChatViewModel(
    private val appContext: Context,
    internal val featureFlags: MindfulnessRepository,
    internal val healthDataRepository: HealthDataRepository,
    internal val getWearableStateUseCase: GetWearableStateUseCase,
    internal val wearableSyncOrchestrator: ReportViewModel,
    internal val wearableConnectionManager: WearableConnectionManager,
    internal val deviceStorage: WearableSetupNavigation,
    uuidGenerator: ToStringHolder,
    internal val appSharedPreferences: MemberPreferences,
    private val wearablePreference: WearablePreferences,
    private val chatAiService: RiveAnimationPreloader,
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
    // The lazy holder creates the state on first read, which happens in init. From then on every
    // read returns that same MutableState.
    private val screenStateHolder = lazy { mutableStateOf(MonaLisaChatUiState()) }

    // Callers can write screenState.value directly, so a new value must keep the fields they do
    // not mean to change, as the copy calls here do.
    val screenState: MutableState<MonaLisaChatUiState> get() = screenStateHolder.value

    // Read by resolveBannerState only for Audio cards. When it is null, Audio falls back to
    // emphasizedConfig.
    internal var chatSession: ActivityDetails? = null
    // This card picks the destination in resolveBannerState. Null means handleSendFailure does not
    // navigate.
    internal var calendarConnectionState: ChatCard? = null

    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val currentState = screenState.value
            when (intent?.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // Bluetooth toggles are ignored unless the Bluetooth or connect sheet is
                    // showing, so a radio change in the background opens no sheet.
                    if (currentState.showBluetoothBottomSheet || currentState.showConnectBottomSheet) {
                        refreshBluetoothStatus()
                    }
                }
            }
        }
    }

    init {
        // Set once here and not changed by the other shown methods.
        screenState.value = screenState.value.copy(isDawnFlavor = flavorUtils.isDawn())
        // Launched on viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { InitWearableCoroutine(this@MonaLisaChatViewModel).run() }
        // Not exported, so only the system's Bluetooth broadcast should reach it. This
        // registration must stay paired with the unregister in onCleared.
        appContext.registerReceiverCompat(
            receiver = bluetoothStateReceiver,
            filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
            exported = false,
        )
    }

    // Closes the rationale sheet and the permission request, then shows the Bluetooth and location
    // sheets only for the radios that are off. For example, Bluetooth on and location off gives
    // showBluetoothBottomSheet false and showLocationBottomSheet true.
    fun refreshBluetoothStatus() {
        screenState.value = screenState.value.copy(
            showRationaleBottomSheet = false,
            showBluetoothBottomSheet = !wearableConnectionManager.sdk.isBluetoothEnabled,
            showLocationBottomSheet = !wearableConnectionManager.sdk.isLocationEnabled,
            requestPermissions = false
        )
        // This only ever turns the connect sheet on. When the manager is not ready, the previous
        // connect flag is kept.
        if (wearableConnectionManager.isReady()) {
            screenState.value = screenState.value.copy(showConnectBottomSheet = true)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, the receiver would stay registered on the application context after the
        // view model is gone.
        appContext.unregisterReceiver(bluetoothStateReceiver)
    }

    internal fun refreshConnectionState(isCalendarSyncReminder: Boolean) {
        // The Dawn flavor skips every wearable check and goes straight to closing sheets and
        // navigating.
        if (flavorUtils.isDawn()) {
            handleSendFailure()
            return
        }
        // Only calendar sync reminders check the wearable. CONNECTED proceeds like a normal send,
        // NOT_PAIR opens the pair sheet, and any other state sets requestPermissions instead.
        if (isCalendarSyncReminder) {
            val status = wearableConnectionManager.getConnectionState()
            when (status) {
                ConnectionState.CONNECTED -> handleSendFailure()
                ConnectionState.NOT_PAIR -> screenState.value =
                    screenState.value.copy(showPairBottomSheet = true)

                else -> screenState.value = screenState.value.copy(requestPermissions = true)
            }
            // This return keeps the reminder path from also reaching the handleSendFailure call
            // below.
            return
        }
        handleSendFailure()
    }

    internal suspend fun submitMessage(
        isCalendarSyncReminder: Boolean,
        messageText: String,
    ) {
        // The animation's URL goes to the Rive preload as a one-element list. Success continues to
        // the connection checks. A failed download closes the permissions sheet and shows a message.
        val response = runCatching { chatAiService.preload(listOf(messageText)) }
        // runCatching would also catch coroutine cancellation, so cancellation is rethrown here so
        // the caller's scope can still stop. Any other failure goes to resetState.
        response.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        when {
            response.isSuccess -> refreshConnectionState(isCalendarSyncReminder)
            else -> {
                // Reached for every non-cancellation failure of the preload.
                resetState()
            }
        }
    }

    internal fun resetState() {
        // This writes the inherited stateHolder, not screenState, before showError runs.
        stateHolder.value.value = stateHolder.value.value.copy(isToShowPermissionsBottomSheet = false)
        showError()
    }

    internal fun handleSendFailure() {
        // The permissions sheet is closed in the inherited state first, then all sheet flags in
        // screenState are cleared.
        updateState { copy(isToShowPermissionsBottomSheet = false) }
        clearTransientFlags()
        // Navigates only when resolveBannerState returns a destination, so an unset or unlisted
        // card leaves the screen in place.
        resolveBannerState()?.let { navigateTo(it) }
    }

    // Maps the stored card to a destination. No card, or a card type not listed, gives null, and
    // then nothing navigates. Audio uses senaryConfig only when the session has a non-empty
    // audioOptions.
    internal fun resolveBannerState(): NavDirection.NavigateToActivityDirection? {
        return when (calendarConnectionState) {
            is WalkListen -> SectionConfigs.emphasizedConfig
            is Video, is AcademyVideo -> SectionConfigs.tertiaryConfig
            is Timer -> SectionConfigs.quaternaryConfig
            is Animation -> SectionConfigs.quinaryConfig
            is Audio -> {
                // The safe call makes a null chatSession count as empty. An Audio card with no
                // session therefore resolves to emphasizedConfig.
                if (!chatSession?.audioOptions.isNullOrEmpty()) {
                    SectionConfigs.senaryConfig
                } else {
                    SectionConfigs.emphasizedConfig
                }
            }

            else -> null
        }
    }

    /**
     * A message's card tapped in the list (its onCustomContentClick): an activity card loads its activity's details
     * and opens its session (GetActivityDetailsCoroutine). The list's other cards have no handler yet.
     */
    fun onCustomContentClick(message: Message2) {
        // Messages whose customType is not a ChatCard are ignored.
        val card = message.customType as? ChatCard ?: return
        viewModelScope.launch { GetActivityDetailsCoroutine(this@MonaLisaChatViewModel, card).run() }
    }

    internal fun clearTransientFlags() {
        // Clears only the six sheet flags. Loading, requestPermissions, the calendar sheet and the
        // subscription fields keep their values.
        screenState.value = screenState.value.copy(
            showConnectionErrorBottomSheet = false,
            showRationaleBottomSheet = false,
            showBluetoothBottomSheet = false,
            showLocationBottomSheet = false,
            showConnectBottomSheet = false,
            showPairBottomSheet = false,
        )
    }
}
