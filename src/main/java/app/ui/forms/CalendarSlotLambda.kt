/*
 * Supplies a full-screen navigation destination that shows the workout kick-off screen on a themed
 * background inset for the system bars. The instance is called like a composable function and gets
 * its view model from Hilt. While that view model stays the same, it runs a
 * ResultObserverCoroutine tied to the current lifecycle owner and the injected navigation
 * observer.
 */
package app.ui.forms

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.navigation18.ActivityNavigationObserver
import app.ui.support.SystemBarsEffect
import app.compose.screen.ThemeLocals.LocalAppColors
import app.workout.kickoff.WorkoutKickOffScreen
import app.workout.kickoff.WorkoutKickOffViewModel
import app.navigation15.ResultObserverCoroutine

class CalendarSlotLambda(
    private val activityNavigationObserver: ActivityNavigationObserver,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        SystemBarsEffect(true)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.screenBackground)
                .systemBarsPadding()
        ) {
            val kickOffViewModel = hiltViewModel<WorkoutKickOffViewModel>()
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed only on the view model: the coroutine is cancelled when this leaves
            // composition, and a new lifecycle owner alone does not restart it.
            LaunchedEffect(kickOffViewModel) {
                ResultObserverCoroutine(kickOffViewModel, lifecycleOwner, activityNavigationObserver).run()
            }
            WorkoutKickOffScreen(kickOffViewModel)
        }
    }
}
