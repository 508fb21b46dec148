package app.webview.translucent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.screens2.WebViewViewModel
import app.screens3.WebScreen
import app.topnav.TopNavigationScreen
import ui.topnav.TopNavigationConfigs

@Composable
fun WebViewScreenWithViewModel(
    modifier: Modifier,
    navigationObserver: ActivityNavigationObserver,
    // Obtiene el ViewModel y conecta su navegación con el observador de la actividad
    viewModel: WebViewViewModel = run {
        val navigationViewModel = hiltViewModel<WebViewViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the ViewModel instance, so the observer is registered once per instance rather
        // than on each recomposition.
        LaunchedEffect(navigationViewModel) {
            navigationViewModel.direction.observe(lifecycleOwner, navigationObserver)
        }
        navigationViewModel
    },
    onBackButtonClick: () -> Unit,
) {
    // Muestra el contenido dentro de la navegación superior: the page as WebScreen shows it (its state, the
    // page's authorization, onStart, the loading and error screens), under a bar whose Close runs onBackButtonClick.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        TopNavigationScreen(
            topNavigationConfig = TopNavigationConfigs.Factory.createWithActions(
                onBackClick = onBackButtonClick,
            ),
            content = { WebScreen(modifier = Modifier, navigationObserver = navigationObserver, viewModel = viewModel) },
        )
    }
}
