package cbt

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.mind.screens.MindProgramEntry
import app.navigation18.ActivityNavigationObserver

/**
 * The CBT intro's route: the mind program's intro (MindProgramEntry), on one page or paged, from
 * the route's arguments (its back stack entry's).
 */
@Composable
fun CbtIntroRoute(navigationObserver: ActivityNavigationObserver) {
    val arguments = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments
    MindProgramEntry(
        navigator = navigationObserver,
        expanded = arguments?.getBoolean("isSinglePage") ?: false,
        midTransition = arguments?.getInt("initialPage") ?: 0
    )
}
