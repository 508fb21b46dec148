/*
 * Shows the tutorial stories screen for one exercise. It obtains the Hilt view model, attaches a
 * navigation observer and starts loading the tutorial when the screen first appears. It then lays
 * PhoenixStoriesScreen over a background. The backgroundVisible flag is handed to the
 * VisibilityUpdater given as onVisibilityChanged, and it switches the Box between the background
 * image and a solid theme colour.
 */
package game.viewmodel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation18.ActivityNavigationObserver
import com.talratix.guarda.domain.exercises.ExerciseCode
import com.talratix.guarda.game.ui.tutorials.provider.NorvoNiaType
import common.CancellableListener
import norvonia.NorvoNiaStoriesViewModel
import game.common.stories.PhoenixStoriesScreen
import app.compose.screen.ThemeLocals.LocalAppColors
import app.metrics2.VisibilityUpdater

@Composable
fun NorvoNiaScreen(
    navigationObserver: ActivityNavigationObserver?,
    exerciseCode: ExerciseCode,
    type: NorvoNiaType?,
    onFinish: () -> Unit
) {
    // hiltViewModel returns the same instance on every recomposition for the current owner, so
    // both effects below see one view model.
    val viewModel = hiltViewModel<NorvoNiaStoriesViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on viewModel, so the observer is built again only if a different view model instance
    // appears.
    LaunchedEffect(viewModel) {
        ViewModelNavigationObserver(viewModel, lifecycleOwner, navigationObserver)
    }
    // Keyed on Unit, so this runs once when the screen enters composition; a later change to
    // exerciseCode or type does not start a new load.
    LaunchedEffect(Unit) {
        NorvoNiaLaunchLambda(viewModel, exerciseCode, type).invoke()
    }
    // remember keeps the flag across recompositions only; it starts false again whenever the
    // composable leaves and re-enters composition.
    val backgroundVisible = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .padding(2.dp)
            .then(
                if (backgroundVisible.value) {
                    Modifier.background(LocalAppColors.current.background)
                } else {
                    Modifier
                }
            )
    ) {
        // The background image is shown until the stories report a visible background
        if (!backgroundVisible.value) {
            Image(
                painter = painterResource(id = com.talratix.guarda.designsystem.R.drawable.bkg_main),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
        PhoenixStoriesScreen(
            viewModel = viewModel,
            onDone = remember(viewModel, onFinish) { CancellableListener(4, viewModel, onFinish) },
            onVisibilityChanged = remember { VisibilityUpdater(backgroundVisible, 1) }
        )
    }
}
