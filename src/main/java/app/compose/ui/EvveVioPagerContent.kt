/*
 * Renders one pager page for the intro screen, with a top navigation bar laid over it. Page 0
 * shows the welcome page, and Continue moves the pager forward. Every other page shows the
 * description page with the view model's description and footer settings. The two sheet flags
 * passed in are switched so that opening one sheet closes the other. Back goes through the view
 * model on every page, and the bar shows the back label in caps on every page except the welcome
 * page.
 */
package app.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.topnav.TopNavigationContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.topnav.TopNavigationConfigs

class EvveVioPagerContent(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val uiState: EvveVioContextUiState,
    private val viewModel: EvveVioContextViewModel,
    private val contentPadding: PaddingValues,
    private val firstSheetVisible: MutableState<Boolean>,
    private val secondSheetVisible: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        Box {
            if (page == 0) {
                // A click handler cannot wait, so the scroll is launched in the held scope. The
                // lambda is rebuilt only if the scope or pager state changes.
                val onContinueClick = remember<() -> Unit>(coroutineScope, pagerState) {
                    { coroutineScope.launch { pagerState.scrollToNextPage() } }
                }
                IntroWelcomePage(onContinueClick = onContinueClick)
            } else {
                // This changes when the view model swaps the description after loading the
                // details.
                val description = stringResource(uiState.descriptionResId)
                val showCheckBoxFooter = uiState.showCheckBoxFooter
                val onStartClick = remember(viewModel) { { viewModel.onStartClick() } }
                val onCheckedChange = remember(viewModel) {
                    { checked: Boolean -> viewModel.onCheckBoxCheckedChange(checked) }
                }
                // Opening the first sheet always hides the second. Through these callbacks, at
                // most one sheet flag is true.
                val onFirstSheetClick = remember {
                    {
                        firstSheetVisible.value = true
                        secondSheetVisible.value = false
                    }
                }
                // This mirrors the first callback: the second sheet opens and the first closes.
                val onSecondSheetClick = remember {
                    {
                        firstSheetVisible.value = false
                        secondSheetVisible.value = true
                    }
                }
                IntroDescriptionPage(
                    description = description,
                    showCheckBoxFooter = showCheckBoxFooter,
                    onStartClick = onStartClick,
                    onCheckedChange = onCheckedChange,
                    onFirstSheetClick = onFirstSheetClick,
                    onSecondSheetClick = onSecondSheetClick,
                )
            }

            val onBackClick = remember(viewModel) { { viewModel.navigateBack() } }

            // It is the last child of the Box, so it is drawn above the page content.
            TopNavigationContent(
                modifier = Modifier.fillMaxWidth().padding(contentPadding),
                topNavigationConfig = TopNavigationConfigs.createGreeting(
                    backgroundColor = ThemeLocals.current.backgroundColor,
                    onLeftIconClick = onBackClick,
                    activityTitle = uiState.title,
                    showBackInCaps = page != 0,
                )
            )
        }
    }
}
