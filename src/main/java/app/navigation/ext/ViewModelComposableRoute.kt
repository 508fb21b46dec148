/*
 * Renders one of three navigation destinations, picked by index: 0 is the firmware upgrade screen,
 * 1 is the connected-TV screen, and any other value is the full-screen route. Each branch fetches
 * its Hilt view model from the current ViewModelStoreOwner and launches ObserveRouteCoroutineB.
 * That forwards the view model's navigation directions to the shared ActivityNavigationObserver
 * for the current lifecycle owner. Branch 0 and the default branch also apply SystemBarsEffect and
 * fill the screen with the theme background, while branch 1 intercepts back presses.
 */
package app.navigation.ext

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.connectedtv.ConnectedTvNavVM
import app.connectedtv.ConnectedTvScreen
import app.firmware.FirmwareUpgradeNavViewModel
import firmware.ui.FirmwareUpgradeScreen
import app.fullscreen.FullScreenNavViewModel
import app.fullscreen.FullScreenRoute
import app.navigation18.ActivityNavigationObserver
import app.ui.support.SystemBarsEffect
import app.compose.screen.ThemeLocals.LocalAppColors
import t0.m0_2

/**
 * observer is shared by every destination. index is fixed per instance, so a given instance always
 * shows the same screen.
 */
class ViewModelComposableRoute(
    private val observer: ActivityNavigationObserver,
    private val index: Int,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        when (index) {
            0 -> {
                SystemBarsEffect()
                Box(
                    modifier = m0_2.g(
                        Modifier.fillMaxSize().background(LocalAppColors.current.background),
                    ),
                ) {
                    // The owner is read inside the Box content. If none is provided, error throws
                    // IllegalStateException before hiltViewModel is reached.
                    val profileOwner = LocalViewModelStoreOwner.current
                        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val navViewModel = hiltViewModel<FirmwareUpgradeNavViewModel>(
                        viewModelStoreOwner = profileOwner,
                    )
                    // remember rebuilds the block only when view model, lifecycle owner or
                    // observer change. The effect itself restarts only when navViewModel is a
                    // different instance.
                    val lifecycleOwner = LocalLifecycleOwner.current

                    // Starts observing the view model's navigation events with the current lifecycle owner.
                    LaunchedEffect(
                        navViewModel,
                        remember(navViewModel, lifecycleOwner, observer) {
                            ObserveRouteCoroutineB(navViewModel, lifecycleOwner, observer)
                        },
                    )

                    // Both optional arguments of the screen are passed as null.
                    FirmwareUpgradeScreen(navViewModel, null, null)
                }
            }
            1 -> {
                // This branch has no SystemBarsEffect and no background Box, so the screen draws
                // directly in the navigation host.
                val profileOwner = LocalViewModelStoreOwner.current
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val navViewModel = hiltViewModel<ConnectedTvNavVM>(
                    viewModelStoreOwner = profileOwner,
                )
                val lifecycleOwner = LocalLifecycleOwner.current

                LaunchedEffect(
                    navViewModel,
                    remember(navViewModel, lifecycleOwner, observer) {
                        ObserveRouteCoroutineB(navViewModel, lifecycleOwner, observer)
                    },
                )

                // An empty BackHandler consumes system back presses while this screen is composed,
                // so back does nothing here.
                BackHandler {}

                // Both clicks are bound as method references, so the screen itself holds no logic
                // for them.
                ConnectedTvScreen(
                    onContactSupportClick = navViewModel::onContactSupportClick,
                    onLaterButtonClicked = navViewModel::onLaterButtonClicked,
                )
            }
            else -> {
                // The default branch matches branch 0 except that its modifier is used as is. It
                // also catches every index other than 0 and 1.
                SystemBarsEffect()
                Box(
                    modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background),
                ) {
                    val profileOwner = LocalViewModelStoreOwner.current
                        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val navViewModel = hiltViewModel<FullScreenNavViewModel>(
                        viewModelStoreOwner = profileOwner,
                    )
                    val lifecycleOwner = LocalLifecycleOwner.current

                    LaunchedEffect(
                        navViewModel,
                        remember(navViewModel, lifecycleOwner, observer) {
                            ObserveRouteCoroutineB(navViewModel, lifecycleOwner, observer)
                        },
                    )

                    // The full-screen route gets the view model itself rather than individual
                    // callbacks.
                    FullScreenRoute(navViewModel)
                }
            }
        }
    }
}
