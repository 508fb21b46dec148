/*
 * Holds two function objects used as callbacks. The first takes a ready Rive view, stores it,
 * signals readiness and labels its page text runs. The second registers the
 * exerciseHistoryVideoScreen route on a navigation graph builder.
 */
package app.streaks.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.rive.runtime.kotlin.RiveAnimationView

class StreakLambda(
    private val riveViewState: MutableState<RiveAnimationView?>,
    private val onRiveViewReady: () -> Unit,
    private val currentPage: Int?,
) : (RiveAnimationView) -> Unit {

    override fun invoke(riveView: RiveAnimationView) {
        riveViewState.value = riveView
        // The view is stored before onRiveViewReady runs, so that callback can already read it
        // from riveViewState.
        onRiveViewReady()
        // For example, currentPage 3 sets "previous" to 2 and "next" to 3. A null page leaves both
        // text runs untouched.
        currentPage?.let { pageNumber ->
            riveView.setRiveTextRun("previous", (pageNumber - 1).toString())
            riveView.setRiveTextRun("next", pageNumber.toString())
        }
    }
}

class ExerciseHistoryNavGraph(
    private val onNavigate: (String) -> Unit,
    private val videoUrl: String,
    private val onEvent: (String) -> Unit,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable("exerciseHistoryVideoScreen") {
            ExerciseHistoryVideoScreen(onNavigate, videoUrl, onEvent)
        }
    }
}
