/*
 * Provides a two-argument composable whose body is chosen by a case index fixed at construction,
 * with one captured value cast to whatever that case needs. Case 0 draws the Wear OS
 * app-not-installed screen on a full-size themed background and links its view model's navigation
 * directions to the captured activity observer. Any other case reads the two arguments as progress
 * and collapse states and derives a title alpha from them.
 */
package app.navigation.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.ui.support.SystemBarsEffect
import app.compose.screen.ThemeLocals.LocalAppColors
import app.wearos.intro.WearOSAppNotInstalledScreen
import app.wearos.intro.WearOSAppNotInstalledViewModel

class NavigationLambdaWrapper(
    private val caseIndex: Int,
    private val capture: Any?,
) {

    @Composable
    operator fun invoke(p1: Any?, p2: Any?) {
        // The case index and the capture must match: case 0 needs an ActivityNavigationObserver
        // capture and other cases need a String, otherwise the casts throw ClassCastException.
        when (caseIndex) {
            0 -> {
                val navObserver = capture as ActivityNavigationObserver
                SystemBarsEffect()

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(LocalAppColors.current.screenBackground, RectangleShape)
                ) {
                    val viewModel = hiltViewModel<WearOSAppNotInstalledViewModel>()
                    val lifecycleOwner = LocalLifecycleOwner.current

                    // Forwards the view model's navigation directions to the observer
                    val observeDirection = remember(viewModel, lifecycleOwner, navObserver) {
                        ViewModelObserveContinuationAlt(viewModel, lifecycleOwner, navObserver)
                    }
                    // Keyed on the view model, so the observation block runs once for each view
                    // model instance and is relaunched only if a different one arrives.
                    LaunchedEffect(viewModel, block = observeDirection)

                    WearOSAppNotInstalledScreen(viewModel)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val progress = p1 as State<Float>
                @Suppress("UNCHECKED_CAST")
                val isCollapsed = p2 as State<Boolean>
                val title = capture as String
                // Alpha is 1 while collapsed and otherwise follows progress, so progress 0.4 with
                // a non-collapsed bar gives 0.4; derivedStateOf makes readers update only when
                // that result changes.
                val titleAlpha = remember {
                    derivedStateOf { if (isCollapsed.value) 1f else progress.value }
                }
                // Its collapsing title (the TrainerDetails form it calls, with topBarConfig) is another version's and
                // stands nowhere: nothing built opens this case.
            }
        }
    }
}
