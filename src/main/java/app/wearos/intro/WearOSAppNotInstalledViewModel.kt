/*
 * Starts watching wearOS.statusFlow() when it is created. For each value handed to the
 * collectSuccess block, it moves to WearOS setup with that value as URL-encoded JSON plus the
 * original redirect. User actions map to pop, finish, store install or troubleshooting.
 */
package app.wearos.intro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.ext.collectInto as collectSuccess
import app.ext.toJson
import app.navigation.compose2.SetupWearOsRoute
import app.navigation.compose2.TroubleshootingRoute
import app.navigation.compose2.WearOsAppNotInstalledRoute
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.navigation18.create as toNavDirection
import androidx.navigation.navOptions
import app.pair.urlEncode
import app.wear.os.WearOS
import app.wearable.usecase.InstallWearOsAppUseCase
import com.talratix.guarda.wearable.connection.ui.theme.TroubleshootingType
import kotlinx.coroutines.launch

internal class WearOSAppNotInstalledViewModel(
    private val wearOS: WearOS,
    private val connector: InstallWearOsAppUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseStateViewModel<WearOSAppNotInstalledUiState>() {

    /**
     * The route arguments supply deviceId for the store install and the redirect that is forwarded
     * unchanged to setup.
     */
    private val navArgs = savedStateHandle.toRoute<WearOsAppNotInstalledRoute>()

    init {
        viewModelScope.launch {
            // Continue to the WearOS setup once a device is reported
            wearOS.statusFlow().collectSuccess {
                navigateTo(
                    SetupWearOsRoute(
                        deviceJson = it.toJson().urlEncode(),
                        redirect = navArgs.redirect,
                    ).toNavDirection(
                        navOptions {
                            // Removing this route, inclusive, means back from setup skips the
                            // prompt instead of returning to it.
                            popUpTo<WearOsAppNotInstalledRoute> { inclusive = true }
                        },
                    ),
                )
            }
        }
    }

    /**
     * A new default state is built on every read, so both flags are always false here.
     */
    override val uiState: WearOSAppNotInstalledUiState get() = WearOSAppNotInstalledUiState()

    fun onBack() = navigateTo(NavDirection.PopToDirection())

    fun onDismiss() = navigateTo(NavDirection.FinishActivity)

    fun onOpenStore() {
        // This runs in viewModelScope, so the install call is cancelled if the view model is
        // cleared first.
        viewModelScope.launch { connector(navArgs.deviceId) }
    }

    fun onHelp() = navigateTo(TroubleshootingRoute(TroubleshootingType.WEAROS_APP_NOT_FOUND).toNavDirection())
}
