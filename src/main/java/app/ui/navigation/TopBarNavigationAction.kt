package app.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation18.NavDirection
import app.topnav.TopNavigationTitle
import app.topnav.TopNavigationUiState
import app.topnav.TopNavigationViewModel
import ui.topnav.TopNavigationConfigs

/**
 * A top bar's trailing action drawn by the bar's caller: the notification bell of the top bar's view model, whose
 * tap opens the notifications (tagged with the home screen as origin) through [navigationObserver].
 */
@Composable
fun TopBarNavigationAction(navigationObserver: Observer<NavDirection>) {
    val viewModel = hiltViewModel<TopNavigationViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel) { viewModel.observeNavigation(lifecycleOwner, navigationObserver) }
    val uiState = viewModel.state.value as TopNavigationUiState
    val configs = TopNavigationConfigs.Factory.createGreeting(elevation = 0.dp, origin = "home")
    TopNavigationTitle(
        modifier = Modifier,
        iconResId = uiState.actionButtonDrawableId,
        onClick = { viewModel.onActionButtonClick(configs) },
        enabled = true,
        title = stringResource(uiState.actionButtonContentDescriptionResId)
    )
}
