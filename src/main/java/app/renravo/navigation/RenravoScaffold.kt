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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.navigation18.ActivityNavigationObserver
import renravo.ui.RenravoViewModel

/**
 * Lays out the top navigation host, with its progress indicator, above the page content. The top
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
        val paddedModifier = Modifier.padding(paddingValues)
        // Scaffold padding applies in both cases. In the move unit layout the width is also fixed
        // to RenravoDimens.moveUnitWidth.
        TopNavigationHost(
            modifier = if (isMoveUnit) paddedModifier.width(RenravoDimens.moveUnitWidth) else paddedModifier,
            config = TopNavigationConfigs.Factory.createWithActions(
                isToShowBackArrow = isToShowBackArrow,

                isVisible =isVisible,
                elevation = scrollState.elevation.value,
                title = stringResource(R.string.renravoTopBarTitle),

                onBackClick = onBackClick,
                onSecondaryClick = onNextClick
            ),
            progressContent = {
                RenravoProgressIndicator(progress = progress, isMoveUnit = isMoveUnit)
            },
            content = content
        )
    }
}

/**
 * The system bar insets are applied on the Scaffold modifier, outside the Scaffold. The current
 * route from the view model keys the content's scroll state.
 */
@Composable
fun navScaffold(
    navController: NavController,
    route: ActivityNavigationObserver,
    viewModel: RenravoViewModel,
   onBackAction: () -> Unit,
    onDoneBackAction: () -> Unit
) {
    val state = viewModel.uiState.value
    val startDestination = state.startDestination
    val currentRoute = viewModel.currentRoute.value
    Scaffold(
        modifier = Modifier
            .background(AppColors.background)
            .statusBarsPadding()
            .navigationBarsPadding(),
        backgroundColor = AppColors.background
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
