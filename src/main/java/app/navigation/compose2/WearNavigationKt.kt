package app.navigation.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.holder.SourceHolder
import app.navigation18.ActivityNavigationObserver
import app.setup.ui.SetupLambda
import app.permissions.ui.UnitPermissionsScreen
import storage.sharedpreferences.ext.toMemberUnitType

/**
 * Root composable of the wearable navigation.
 * Resolves the member unit type from [wearNavState] and hosts the navigation graph inside [UnitPermissionsScreen].
 */
@Composable
internal fun wearNavHost(
    navController: NavHostController,
    navigator: ActivityNavigationObserver,
    wearNavState: SourceHolder) {
        // The member unit type is recomputed from wearNavState.inner on every recomposition. The
        // graph lambda receives the Context of the current composition.
        UnitPermissionsScreen(
            memberUnitType = wearNavState.inner.toMemberUnitType(),
            SetupLambda(navController, navigator, LocalContext.current,wearNavState)
        )
}
