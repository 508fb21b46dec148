/*
 * Composes the landing destination for a navigation graph entry. The target passed in must be a
 * Navigator. The content applies the system bar appearance, fills a secondary-background box and
 * obtains a LandingViewModel through Hilt. It then starts a collector that forwards the view
 * model's navigation events to the navigator, scoped to the current lifecycle owner.
 */
package academy.survey.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import base.BaseViewModel
import app.events.NavigationEventsEffect
import app.landing.LandingScreen
import app.landing.LandingViewModel
import app.navigation.Navigator
import app.question.ui.AcademySurveyFirstPageContent
import app.question.ui.AcademySurveyViewModel
import app.compose.screen.ThemeLocals.LocalColors
import app.ui.system.SystemBarsAppearance

// Destination content: the landing screen (kind 0, the first survey page, is AcademySurveyFirstPageDestination).
class SurveyScreenContent(private val target: Any, private val kind: Int) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The when has only an else branch, so every kind value renders the landing screen.
        when (kind) {
            else -> {
                val navigator = target as Navigator
                SystemBarsAppearance()
                Box(modifier = Modifier.fillMaxSize().background(LocalColors.current.backgroundSecondary)) {
                    // hiltViewModel resolves through the current ViewModelStoreOwner, which inside
                    // a NavHost is this back stack entry.
                    val viewModel = hiltViewModel<LandingViewModel>()
                    val baseViewModel: BaseViewModel = viewModel
                    val lifecycleOwner = LocalLifecycleOwner.current
                    // Keyed on the view model, so the event collector restarts only if a different
                    // view model instance appears. The lifecycleOwner captured at launch is the
                    // one used.
                    LaunchedEffect(baseViewModel) {
                        NavigationEventsEffect(baseViewModel, lifecycleOwner, navigator).invokeSuspend(Unit)
                    }
                    LandingScreen(viewModel)
                }
            }
        }
    }
}
