/*
 * Drives the Health Connect setup screen by checking access with the authenticator and updating
 * the UI state to match. On start it marks the screen connected, or shows an error when access is
 * missing and no permission request can be launched. openSettings sets isLoading before leaving
 * the app. The next onResume sees that flag, re-reads access, logs the granted and denied metrics,
 * reports the status and clears the flag. onFinishActivityOrRedirect refreshes reports, records
 * that setup was seen, and then either follows the route's redirect or finishes the activity.
 */
package app.ui8

import analytics.wearable.WearablesScreenAnalytics
import android.content.Context
import android.content.Intent
import androidx.health.connect.client.HealthConnectClient
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.healthconnect.HealthConnectAuthenticator
import app.healthconnect.setup.SetupSeenUseCase
import app.navigation.compose2.SetupHealthConnectRoute
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.navigation18.NavDirection.FinishActivity
import app.navigation18.NavDirection.NavigateToActivityDirection
import app.navigation18.NavDirection.NavigateToActivityDirection.Companion.copyWithCloseActivity
import app.report.contract.ReportViewModel
import app.wearable.setup.WearableSetupNavigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import metrics.toMetricNames
import navigation3.parseRedirect
import wearable.usecases.SendHealthPermissionsStatusUseCase

class HealthConnectSetupViewModel(
    private val healthConnectAuthenticator: HealthConnectAuthenticator,
    private val permissionsRepository: WearableSetupNavigation,
    private val healthConnectStatus: SetupSeenUseCase,
    private val permissionChecker: SendHealthPermissionsStatusUseCase,
    private val syncOrchestrator: ReportViewModel,
    val healthConnectEvents: WearablesScreenAnalytics,
    private val fireAndForgetScope: CoroutineScope,
    savedStateHandle: SavedStateHandle
) : BaseStateViewModel<HealthConnectSetupUiState>() {

    val savedState = savedStateHandle.toRoute<SetupHealthConnectRoute>()

    /**
     * Parsed once, on first use; it stays null when the route carries no redirect.
     */
    private val syncState: NavigateToActivityDirection? by lazy {
        savedState.redirect?.parseRedirect()
    }
    val permissionContract = healthConnectAuthenticator.permissionContract
    val allPermissions = healthConnectAuthenticator.allPermissions

    /**
     * When access is neither authorized nor blocked, the state keeps its defaults, so the screen
     * can go on to request permissions.
     */
    init {
        viewModelScope.launch {
            if (healthConnectAuthenticator.isAccessAuthorized()) {
                updateState { copy(isConnected = true, isError = false, launchPermission = false) }
            } else if (!healthConnectAuthenticator.canLaunchPermissionRequest()) {
                updateState { copy(isConnected = false, isError = true, launchPermission = false) }
            }
        }
    }

    override val uiState: HealthConnectSetupUiState get() = HealthConnectSetupUiState()

    fun onFinishActivityOrRedirect() {
        viewModelScope.launch {
            // The refresh is awaited before navigating, while markSetupSeen runs on the outside
            // scope, so leaving the screen does not wait for it or cancel it.
            updateState { copy(isLoading = true) }
            syncOrchestrator.refresh()
            fireAndForgetScope.launch {
                healthConnectStatus.markSetupSeen()
            }
            // A parsed redirect is reused with its close-activity flag set to true, so the setup
            // activity closes once the redirect opens; with no redirect, the activity simply
            // finishes.
            val nextDirection = when (val nextDir = syncState) {
                is NavigateToActivityDirection -> nextDir.copyWithCloseActivity(true)
                else -> FinishActivity
            }
            navigateTo(direction = nextDirection)
        }
    }

    /** Opens Health Connect's settings, or its Play Store page when it is not installed. */
    fun openSettings(context: Context) {
        // The event is tracked before branching, with the connected and error flags as they stand
        // at the moment of the tap.
        healthConnectEvents.trackWearablesScreen("OpenSettings", state.value.isConnected, isDeny = state.value.isError)
        if (healthConnectAuthenticator.isHealthConnectInstalled()) {
            // isLoading marks that the user left for the system settings, and onResume re-checks
            // access only while this flag is set.
            updateState { copy(isLoading = true) }
            context.startActivity(Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS))
        } else {
            navigateTo(NavDirection.NavigateToPlayStore(2131967917, 2131967918))
        }
    }

    fun onContinue() {
        viewModelScope.launch {
            healthConnectAuthenticator.incrementSavedVersion()
        }
    }

    fun onResume() {
        viewModelScope.launch {
            val currentState = state.value
            // Resumes that do not follow openSettings leave the state untouched.
            if (!currentState.isLoading) return@launch
            healthConnectAuthenticator.refreshAccessState()
            if (healthConnectAuthenticator.isAccessAuthorized()) {
                updateState { copy(isConnected = true, isError = false, launchPermission = false) }
            } else {
                updateState { copy(isConnected = false, isError = true, launchPermission = false) }
            }
            // The denied metrics are every permission minus the granted ones; for example, all {A,
            // B, C} with granted {A} gives denied {B, C}.
            val grantedPermissions = healthConnectAuthenticator.getGrantedPermissions()
            healthConnectEvents.analytics.logEventWithDefaults(
                "MA_wearables_system_permission",
                "Wearables Connection",
                mapOf(
                    "allowed_metrics" to
                        grantedPermissions.toMetricNames().toString(),
                    "denied_metrics" to
                        allPermissions.subtract(
                            grantedPermissions,
                        ).toMetricNames().toString(),
                ),
            )
            // The status is sent only when at least one permission is held, and it is not awaited.
            if (healthConnectAuthenticator.hasAnyPermissions()) {
                fireAndForgetScope.launch {
                    permissionChecker.invoke()
                }
            }
            // Clearing the flag makes later resumes skip the re-check until openSettings runs
            // again.
            updateState { copy(isLoading = false) }
        }
    }
}
