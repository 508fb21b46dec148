package home

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Observer
import app.home.viewmodel.HomeContent
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.ModalContent
import app.navigation18.NavDirection
import app.walkthrough.WalkthroughViewModel
import app.walkthrough2.WalkthroughEventData
import app.walkthrough2.WalkthroughEvents
import storage.sharedpreferences.ext.toMemberUnitType

/**
 * The home tab as HomeFragment draws it: the home content (top bar, walkthrough and feed) of the
 * member's unit, with its sheets over it. The walkthrough reports each step opened, each step viewed
 * and its end to the fragment's callbacks; while it runs the home state knows it is active. The top
 * bar's navigation goes through the view model, whose directions the fragment follows.
 */
@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    walkthroughState: WalkthroughViewModel,
    onWalkthroughStepOpened: (WalkthroughEventData) -> Unit,
    onWalkthroughStepShown: (WalkthroughEventData) -> Unit,
    onWalkthroughStepClosed: (WalkthroughEventData) -> Unit
) {
    SideEffect {
        walkthroughState.walkthroughEvents = WalkthroughEvents(
            onStepOpened = { step ->
                viewModel.homeState.setWalkthroughActive(true)
                onWalkthroughStepOpened(step)
            },
            onStepViewed = onWalkthroughStepShown,
            onFinished = { step ->
                viewModel.homeState.setWalkthroughActive(false)
                onWalkthroughStepClosed(step)
            }
        )
    }
    val navigationObserver = remember(viewModel) { Observer<NavDirection> { viewModel.navigate(it) } }
    HomeContent(
        navigationObserver = navigationObserver,
        viewModel = viewModel,
        walkthroughState = walkthroughState,
        lazyListState = rememberLazyListState(),
        currentUnit = viewModel.preferences.toMemberUnitType()
    )
    ModalContent(homeDataUiState = viewModel.stateHolder.uiState.value, viewModel = viewModel)
}
