/*
 * Builds the FAQ screen as a scaffold with a toolbar and a lazy list of FAQ cards. The default
 * Hilt view model is linked to the navigation observer through a launched effect. The system back
 * handler and the toolbar back button share onBackButtonClick. A remembered StateHolder drives
 * scrolling: each change of its value relaunches the scroll effect on the screen's coroutine
 * scope.
 */
package app.ui.compose2

import com.talratix.guarda.R
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.activity.compose.BackHandler
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation18.ActivityNavigationObserver
import app.onboarding.ui.LoadingIndicator
import app.onboarding.ui.StateHolder
import app.compose.screen.ThemeLocals
import app.ui.resources.ScreenHelper

@Composable
fun FaqScreen(
    navigationObserver: ActivityNavigationObserver,
    // The default view model forwards its navigation directions to the observer.
    viewModel: FaqViewModel =
        hiltViewModel<FaqViewModel>().also { createdViewModel ->
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the view model instance, so observation starts once for that instance
            // instead of on every recomposition. It only runs when the default argument is used,
            // not when a caller passes its own view model.
            LaunchedEffect(createdViewModel) {
                NavigationObserverEffect(createdViewModel, lifecycleOwner, navigationObserver).invoke()
            }
        },
    onBackButtonClick: () -> Unit,
) {
    // This scope outlives single effect runs, so a scroll job started by FaqScrollEffect is not
    // cancelled when the keying effect restarts.
    val scope = rememberCoroutineScope()

    // Remembered so the same holder, and the scroll position it carries, survives recomposition.
    val stateHolder = remember { StateHolder() }
    val uiState = viewModel.state.value

    val listState: LazyListState = rememberLazyListState()

    BackHandler(onBack = onBackButtonClick)

    // Restarts whenever the holder's value changes, so each new value can trigger another scroll.
    LaunchedEffect(stateHolder.value.value) {
        FaqScrollEffect(stateHolder, scope, listState).invoke()
    }

    LoadingIndicator.showLoading()
    val appColors = ThemeLocals.current

    // Kind 0 selects the FAQ list branch of ScreenContentLambda. That branch gets the scaffold
    // padding but applies only its top edge.
    Scaffold(
        modifier = Modifier,
        topBar = {
            TopAppToolbar(
                toolbarTitle = ScreenHelper.getStringResource(R.string.faqs),
                onHelpButtonClick = {
                },
                onBackButtonClick = onBackButtonClick,
                isToShowHelpAction = false,
            )
        },
        containerColor = appColors.backgroundPrimary,
    ) { padding ->
        ScreenContentLambda(
            listState,
            uiState,
            stateHolder,
            0,
        ).invoke(padding)
    }
}
