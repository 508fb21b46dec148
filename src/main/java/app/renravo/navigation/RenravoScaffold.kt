package app.renravo.navigation

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import app.compose.screen.ThemeLocals
import app.content.LoadingScreen
import app.ui.error.ErrorScreen
import app.ui.scroll.ElevationScrollState as TopBarScrollState
import ui.topnav.TopNavigationConfigs
import app.topnav.TopNavigationHost
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.navigation18.ActivityNavigationObserver
import renravo.ui.RenravoViewModel

/**
 * Lays out the top navigation bar, with the form's progress under it, above the page content. The top
 * bar's elevation follows nested scrolling in that content.
 */
@Composable
fun pageBottomBar(
    paddingValues: PaddingValues,
    isToShowBackArrow: Boolean,
    isMoveUnit: Boolean,
    isVisible: Boolean,
    progress: Float,
    scrollState: TopBarScrollState,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // nestedScroll lets scroll events from content reach scrollState, whose elevation value feeds
    // the top bar config.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollState.nestedScrollConnection),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.padding(paddingValues)) {
            // The top bar is left out while the step is mandatory.
            if (isVisible) {
                TopNavigationHost(
                    topNavigationConfigs = TopNavigationConfigs.Factory.createWithActions(
                        hasBackAction = isToShowBackArrow,
                        elevation = scrollState.elevation.value,
                        title = stringResource(R.string.renravoTopBarTitle),
                        onBackClick = onBackClick,
                        onActionClick = onNextClick
                    )
                )
            }
            if (progress > 0f) {
                LinearProgressIndicator(progress = progress, modifier = Modifier.fillMaxWidth())
            }
            content()
        }
    }
}

/**
 * The system bar insets are applied on the Scaffold modifier, outside the Scaffold. The current
 * route from the view model keys the content's scroll state. Until the view model has chosen the
 * first page it shows the loading screen, or the error of a renravo that could not be found, whose
 * button closes the flow.
 */
@Composable
fun navScaffold(
    navController: NavHostController,
    route: ActivityNavigationObserver,
    viewModel: RenravoViewModel,
   onBackAction: () -> Unit,
    onDoneBackAction: () -> Unit
) {
    val state = viewModel.state.value
    val startDestination = state.startDestination ?: state.nextDestination
    if (startDestination == null) {
        if (state.isError) {
            ErrorScreen(
                modifier = Modifier.background(ThemeLocals.LocalColors.current.backgroundColor),
                title = stringResource(R.string.generic_error_title),
                description = stringResource(R.string.generic_error_description),
                buttonText = stringResource(R.string.close),
                onButtonClick = onBackAction
            )
        } else {
            LoadingScreen(modifier = Modifier.background(ThemeLocals.LocalColors.current.backgroundColor))
        }
        return
    }
    val currentRoute = viewModel.currentRoute.value
    Scaffold(
        modifier = Modifier
            .background(ThemeLocals.LocalColors.current.backgroundColor)
            .statusBarsPadding()
            .navigationBarsPadding(),
        backgroundColor = ThemeLocals.LocalColors.current.backgroundColor
    ){
            paddingValues:PaddingValues->

        RenravoScaffoldContent(paddingValues = paddingValues,
            navController =navController ,
            startDestination = startDestination,
            onBackAction = onBackAction,
            navigationObserver = route,
            state = state ,
            viewModel = viewModel ,
            route = currentRoute ,
            onDoneBackAction =onDoneBackAction)
    }
}
