/*
 * Hosts the engagement flow in a Scaffold with a three-page pager. It owns the background state
 * that the streak page updates, and it picks what the weekly screen's continue action does. Moving
 * forward always goes through a coroutine that animates the pager one page ahead.
 */
package app.engagement3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import domain.badges.LastBadgeAchieved
import com.talratix.guarda.domain.streaks.BackgroundType
import app.compose.screen.ThemeLocals.LocalAppColors
import kotlinx.coroutines.launch
import streaks5.background

@Composable
fun EngagementScreen(
    uiState: EngagementUiState,
    onContinueButtonClick: () -> Unit,
    onGoToStoreOrBadgeCollectionButtonClick: (Int) -> Unit,
    onShowStreakPage: (Int, String) -> Unit,
    onUpdateBadgeAnimationStatus: (LastBadgeAchieved) -> Unit
) {
    // The page count is fixed at 3 whatever content is present. Pages whose content is absent show
    // the weekly status or nothing.
    val pagerState: PagerState = rememberPagerState(pageCount = { 3 })
    val scope = rememberCoroutineScope()
    // animateScrollToPage suspends, so the scroll is launched in the composition-bound scope, not
    // run inline in the click handler.
    val scrollToNextPage: () -> Unit = {
        scope.launch { NextPageCollector(pagerState).invoke() }
    }
    // Example: with badges present, the weekly status on page 0 (no streaks) scrolls to page 1's
    // badges. With no badges, the same button ends the flow through onContinueButtonClick.
    val nextPage = if (uiState.badges.isEmpty()) onContinueButtonClick else scrollToNextPage
    // remember keeps the state across recompositions, starting at LIGHT until the streak page
    // writes a new type.
    val backgroundState = remember { mutableStateOf(BackgroundType.LIGHT) }
    // Reading through the delegate makes the Scaffold recompose when the streak page changes the
    // background.
    val background: BackgroundType by backgroundState

    Scaffold(
        modifier = Modifier.background(background).fillMaxSize(),
        containerColor = LocalAppColors.current.screenBackground,
        content = { paddingValues ->
            EngagementPagerContent(
                pagerState = pagerState,
                uiState = uiState,
                onGoToStoreOrBadgeCollectionButtonClick = onGoToStoreOrBadgeCollectionButtonClick,
                onContinueButtonClick = onContinueButtonClick,
                onShowStreakPage = onShowStreakPage,
                onUpdateBadgeAnimationStatus = onUpdateBadgeAnimationStatus,
                paddingValues = paddingValues,
                backgroundState = backgroundState,
                onNextPage = nextPage
            )
        }
    )
}
