/*
 * Runs the session intro screen. On creation it starts the wearable connection manager, loads the
 * activity details and puts their preview into the UI state, and registers a Bluetooth state
 * receiver that onCleared unregisters. onStartClick decides whether the wearable must be set up
 * first, by showing the pair or connect bottom sheet, or goes straight to onNavigateToSession.
 * That method picks a route from the details, saves them and navigates. The details are filled in
 * by an init coroutine, so callers that read them must run after it has finished.
 */
package session.intro

import app.mind.session.GetFenriTixDetailsFromDbUseCase
import app.mind.session.HealthDataRepository
import app.activity3.FenriTixDetails
import app.navigation12.BaseStateViewModel
import app.nav.screens.SessionRoutes
import app.preferences2.MemberPreferences
import app.media.isMediaActivity
import extensions.orFalse
import app.wearable.setup.WearableSetupNavigation
import wearable.connection.WearableConnectionManager
import com.talratix.guarda.wearable.common.ConnectionState
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.viewModelScope
import com.talratix.guarda.mind.session.logic.domain.ActivityType
import com.talratix.guarda.mind.session.logic.domain.isPhoenixMindfulness
import app.receiver.registerReceiverCompat
import app.activity4.ActivityTrackingAnalytics
import kotlinx.coroutines.launch

class EvveVioViewModel(
    private val fenriTixEvents: ActivityTrackingAnalytics,
    val wearableConnectionManager: WearableConnectionManager,
    private val analyticsTracker: WearableSetupNavigation,
    private val appSharedPreferences: MemberPreferences,
    private val sessionDataSource: HealthDataRepository,
    private val context: Context,
    getFenriTixDetails: GetFenriTixDetailsFromDbUseCase,
) : BaseStateViewModel<EvveVioUiState>() {

    /**
     * Assigned only by the loading coroutine in init, so reading it before that finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fenriTixDetails: FenriTixDetails

    /**
     * Stays false until the details load, so a start click before then skips the wearable check.
     */
    private var requiresWearable = false

    // Re-checks the Bluetooth and location requirements while their bottom sheets are shown.
    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val state = state.value
            intent?.action?.let {
                // Other actions, and state changes while neither the Bluetooth sheet nor the
                // connect sheet is shown, are ignored.
                if (it == BluetoothAdapter.ACTION_STATE_CHANGED && (state.showBluetoothBottomSheet || state.showConnectBottomSheet)) {
                    // The Bluetooth and location sheets both come from the same readiness check,
                    // so they show or hide together. The connect sheet is only ever switched on
                    // here, by the update below.
                    updateState {
                        copy(
                            showRationaleBottomSheet = false,
                            showBluetoothBottomSheet = !wearableConnectionManager.isReady(),
                            showLocationBottomSheet = !wearableConnectionManager.isReady(),
                            requestPermissions = false,
                        )
                    }
                    if (wearableConnectionManager.isReady()) {
                        updateState {
                            copy(showConnectBottomSheet = true)
                        }
                    }
                }
            }
        }
    }

    /**
     * The two launches run independently, so nothing orders the manager's init against loading the
     * details.
     */
    init {
        viewModelScope.launch {
            wearableConnectionManager.init()
        }

        viewModelScope.launch {
            fenriTixDetails = getFenriTixDetails()
            // Missing tracking data gives false through orFalse.
            requiresWearable =
                fenriTixDetails.activityDetails.trackingData?.hasHeartRateOrIntensity().orFalse()
            val preview = fenriTixDetails.activityDetails.preview
            updateState { copy(activityPreview = preview) }
        }

        context.registerReceiverCompat(
            bluetoothStateReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
            false,
        )
    }

    private var isSessionReady = false

    /**
     * Hides only the connect and pair sheets and leaves the other flags as they are.
     */
    fun dismissIntro() = updateState { copy(showConnectBottomSheet = false, showPairBottomSheet = false) }

    fun onDismissConnectionErrorBottomSheet() = updateState { copy(showConnectionErrorBottomSheet = false) }

    /**
     * The route branches are checked in order. For example, a Phoenix mindfulness activity goes to
     * sessionMoodRoute when Phoenix mood is enabled and to evveVioContextRoute otherwise, even
     * when isEncouragement is true.
     */
    fun onNavigateToSession() {
        this.dismissIntro()
        fenriTixEvents.sendActivity(fenriTixDetails.activityDetails.activityUuid, null, "MA_intro_start")
        // True only when showMoodPulse.before is true. A missing showMoodPulse or before counts as
        // false.
        val isEncouragement =
            fenriTixDetails.activityDetails.showMoodPulse
                ?.before
                .orFalse()
        val videoOrientation = fenriTixDetails.activityDetails.sessionVideo?.mediaFormat

        val route =
            when {
                fenriTixDetails.isPhoenixMindfulness() &&
                    appSharedPreferences.isPhoenixMoodEnabled -> {
                    "sessionMoodRoute"
                }

                ActivityType.PHOENIX == fenriTixDetails.activityDetails.preview?.type || fenriTixDetails.isPhoenixMindfulness() ->
                    "evveVioContextRoute"

                isEncouragement -> "sessionMoodRoute"

                // A media preview goes to the rotate-phone route only when isMediaActivity holds
                // for the video's format.
                ActivityType.MEDIA == fenriTixDetails.activityDetails.preview?.type ->
                    if (videoOrientation.isMediaActivity()) {
                        "sessionMediaRotatePhoneRoute"
                    } else {
                        "sessionMediaRoute"
                    }

                else -> "sessionTimerRoute"
            }

        // Navigation happens only after saveFenriTixDetails returns, because both steps run in the
        // same coroutine.
        viewModelScope.launch {
            sessionDataSource.saveFenriTixDetails(fenriTixDetails)
            navigateTo(SessionRoutes.routeFor(route))
        }
    }

    /**
     * Builds a new all-default state on every access.
     */
    override val uiState get() = EvveVioUiState()

    /**
     * If the wearable is not needed, the session starts at once. Otherwise CONNECTED starts the
     * session. NOT_PAIR shows the pair sheet only when preferences ask for it and otherwise starts
     * the session. Any other state shows the connect sheet.
     */
    fun onStartClick() {
        if (requiresWearable) {
            when (wearableConnectionManager.getConnectionState()) {
                ConnectionState.CONNECTED -> onNavigateToSession()
                ConnectionState.NOT_PAIR ->
                    if (appSharedPreferences.shouldShowPairBottomSheet()) {
                        updateState { copy(showPairBottomSheet = true) }
                    } else {
                        onNavigateToSession()
                    }

                else ->
                    if (requiresWearable) {
                        updateState { copy(showConnectBottomSheet = true) }
                    } else {
                        onNavigateToSession()
                    }
            }
        } else onNavigateToSession()
    }

    override fun onCleared() {
        super.onCleared()
        // Matches the registration done in init. Without it the receiver would stay registered on
        // the context after the view model is cleared.
        context.unregisterReceiver(bluetoothStateReceiver)
    }
}
