/*
 * Shows a loading screen, an error effect or a paged wizard, chosen from the UI state's loading
 * and error flags with loading checked first. The wizard remembers a page-count provider keyed on
 * the wizard items and a pager state keyed on that provider, so a new item list yields a new pager
 * state. Page content is a ChatViewModel built from the pager state, list state, coroutine scope
 * and every callback. navigateToReminders is forwarded as the weekly reminders click handler.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.content.LoadingScreen
import app.quavitix.QuaviTixUiState
import app.pair.ZeroOffsetConnection
import app.ui.dimens11.Dimens
import layout.OffsetModifiers
import layout.SizeModifiers
import lazylist.LazyListState
import pager.Pager
import pager.PagerState
import obvera.Modifier2
import wizard.WizardDimens

@Composable
fun WizardContent(
    modifier: Modifier2,
    uiState: QuaviTixUiState,
    lazyListState: LazyListState,
    onUpdateCurrentProgress: (Int) -> Unit,
    onWeeklyRemindersButtonClick: () -> Unit,
    onUpdateTopBarVisibility: (Boolean) -> Unit,
    onPTVideoCompleted: () -> Unit,
    onWizardStepsCompleted: (PTCompletedState?) -> Unit
) {
    // The scope belongs to this composable, so coroutines launched through it by page content are
    // cancelled when it leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val tabs = uiState.wizardItems
    // Page count provider, recreated whenever the wizard items change.
    val compositionContext = remember(tabs) { CvSession(tabs, 0) }
    // A new provider creates a new PagerState, so nothing held by the previous state carries over.
    val pagerState = remember(compositionContext) {
        PagerState(
            pageCount = compositionContext
        )
    }
    // The page content object is constructed on every recomposition rather than remembered.
    Pager(
        state = pagerState,
        modifier = modifier.nestedScroll(ZeroOffsetConnection(), null),
        pageSpacing = WizardDimens.pageSpacing,
        pageContent = ChatViewModel(
            pagerState = pagerState,
            lazyListState = lazyListState,
            tabs = tabs,
            onWizardStepsCompleted = onWizardStepsCompleted,
            coroutineScope = coroutineScope,
            onUpdateCurrentProgress = onUpdateCurrentProgress,
            uiState = uiState,
            onWeeklyRemindersButtonClick = onWeeklyRemindersButtonClick,
            onUpdateToolbarState = onUpdateTopBarVisibility,
            onPTVideoCompleted = onPTVideoCompleted
        )
    )
}

@Composable
fun LoadingIndicator() {
    // The loading screen fills the available size and is shifted up by spacingXs through a
    // negative y offset.
    LoadingScreen(
        composeNode = OffsetModifiers.offset(
            SizeModifiers.fillMaxSize,
            y = -Dimens.spacingXs
        )
    )
}

@Composable
fun WizardScreen(
    modifier: Modifier2,
    uiState: QuaviTixUiState,
    lazyListState: LazyListState,
    onUpdateCurrentProgress: (Int) -> Unit,
    navigateToReminders: () -> Unit,
    onUpdateTopBarVisibility: (Boolean) -> Unit,
    onPTVideoCompleted: () -> Unit,
    onWizardStepsCompleted: (PTCompletedState?) -> Unit
) {
    when {
        // If loading and error are both set, the loading screen wins and the error callback does
        // not run.
        uiState.loading -> LoadingIndicator()

        // On error nothing is drawn and the completion callback receives null. The call runs once
        // as an effect each time the error branch is entered.
        uiState.error -> LaunchedEffect(Unit) { onWizardStepsCompleted(null) }

        else -> WizardContent(
            modifier = modifier,
            uiState = uiState,
            lazyListState = lazyListState,
            onUpdateCurrentProgress = onUpdateCurrentProgress,
            onWeeklyRemindersButtonClick = navigateToReminders,
            onUpdateTopBarVisibility = onUpdateTopBarVisibility,
            onPTVideoCompleted = onPTVideoCompleted,
            onWizardStepsCompleted = onWizardStepsCompleted
        )
    }
}
