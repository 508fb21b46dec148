package navhost

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.common.navigation.deepLinkBasePath
import app.holder.SourceHolder
import app.navigation.compose2.EmptyRoute
import app.navigation.compose2.IntroMBandWearableRoute
import app.navigation.compose2.IntroWearOsRoute
import app.navigation.compose2.PairBluetoothDeviceRoute
import app.navigation.compose2.ProgressRoute
import app.navigation.compose2.SetupHealthConnectRoute
import app.navigation.compose2.SetupWearOsRoute
import app.navigation.compose2.SuccessRoute
import app.navigation.compose2.TroubleshootingRoute
import app.navigation.compose2.ViewModelDestination
import app.navigation.compose2.ViewModelDestinationC
import app.navigation.compose2.NavigationLambdaWrapper
import app.navigation.compose2.WearOsAppNotInstalledRoute
import app.environment2.ProgramNameLabel
import storage.sharedpreferences.ext.toEnvironmentType
import storage.sharedpreferences.ext.toMemberUnitType
import app.navigation13.MBandTroubleshootingDestination
import app.navigation13.PairMBandDeviceDestination
import app.navigation13.WearablePairingDestination
import app.navigation18.ActivityNavigationObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose2.ObserveNavigationEffect
import app.wearable.pairing.PairingContent
import app.wearable.pairing.WearableInfoViewModel
import app.navigation.routes.NavComposableScreen
import app.navigation.routes.NavigationComposable
import app.navigation.routes3.MemberUnitRouteLambda
import app.ui.flags.ComposableScreens
import com.talratix.guarda.R

/**
 * WearableActivity's graph: the wearable setup that the link `setup-wearable/{device}` opens on that device's steps.
 * Built: the M-Band's intro (`setup-wearable/mband`), its band search, the band's pairing and its troubleshooting;
 * the band's My device screen (`move-wearable-info`);
 * the Wear OS intro (the link of a Wear OS watch or the Dawn flavor, `setup-wearable/caption-messages`), its setup, its troubleshooting with no watch found and its app-not-installed screen (a watch without the companion app);
 * the Fitbit setup (`setup-wearable/fitbit`: its sign-in); the Health Connect setup (`setup-wearable/health-connect`). [unitProvider] holds the member's unit for the steps that read it.
 */
@Composable
fun wearNavHost(
    unitProvider: SourceHolder,
    navController: NavHostController,
    navigator: ActivityNavigationObserver,
) {
    val setup = deepLinkBasePath(LocalContext.current, R.string.setup_wearable_activity)
    val wearableInfo = deepLinkBasePath(LocalContext.current, R.string.deeplink_host_move_wearable_info)
    val mband = LocalContext.current.getString(R.string.wearable_setup_mband_title)
    val wearOs = LocalContext.current.getString(R.string.wearable_caption_messages)
    val healthConnect = LocalContext.current.getString(R.string.wearable_health_connect_connecting_subtitle2)
    val fitbit = LocalContext.current.getString(R.string.wearable_setup_fitbit_title_1)
    NavHost(navController = navController, startDestination = IntroMBandWearableRoute) {
        composable<IntroMBandWearableRoute>(
            deepLinks = listOf(navDeepLink<IntroMBandWearableRoute>(basePath = "$setup/$mband")),
        ) { ViewModelDestination(navigator)(this, it) }
        composable<SuccessRoute> { WearablePairingDestination(navigator) }
        composable<PairBluetoothDeviceRoute> { PairMBandDeviceDestination(navigator) }
        composable<EmptyRoute> { MBandTroubleshootingDestination(navigator) }
        composable<IntroWearOsRoute>(
            deepLinks = listOf(navDeepLink<IntroWearOsRoute>(basePath = "$setup/$wearOs")),
        ) { ComposableScreens(navigator)(this, it) }
        composable<SetupWearOsRoute> { NavigationComposable(navigator, 1)(this, it) }
        composable<TroubleshootingRoute> { NavComposableScreen(navigator, unitProvider)(this, it) }
        // The band's My device screen, on the link the dashboard opens for its low-battery push.
        composable(
            route = "move-wearable-info",
            deepLinks = listOf(navDeepLink { uriPattern = wearableInfo }),
        ) {
            Box(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
                val viewModel = hiltViewModel<WearableInfoViewModel>()
                LaunchedEffect(viewModel, block = ObserveNavigationEffect(viewModel, LocalLifecycleOwner.current, navigator))
                PairingContent(viewModel)
            }
        }
        composable<ProgressRoute>(
            deepLinks = listOf(navDeepLink<ProgressRoute>(basePath = "$setup/$fitbit")),
        ) { ViewModelDestinationC(navigator)(this, it) }
        composable<SetupHealthConnectRoute>(
            deepLinks = listOf(navDeepLink<SetupHealthConnectRoute>(basePath = "$setup/$healthConnect")),
            content = MemberUnitRouteLambda(unitProvider.inner.toMemberUnitType(), navigator),
        )
        composable<WearOsAppNotInstalledRoute> {
            ProgramNameLabel(unitProvider.inner.toMemberUnitType(), unitProvider.inner.toEnvironmentType()) {
                NavigationLambdaWrapper(0, navigator)(null, null)
            }
        }
    }
}
