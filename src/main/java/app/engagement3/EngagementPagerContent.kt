/*
 * Wraps the engagement pages in a full-size HorizontalPager padded by the Scaffold's insets. Every
 * page gets the same uiState, callbacks and backgroundState, and EngagementPageContent decides
 * from the index what it draws.
 */
package app.engagement3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import domain.badges.LastBadgeAchieved
import com.talratix.guarda.domain.streaks.BackgroundType

@Composable
fun EngagementPagerContent(
    pagerState: PagerState,
    uiState: EngagementUiState,
    onGoToStoreOrBadgeCollectionButtonClick: (Int) -> Unit,
    onContinueButtonClick: () -> Unit,
    onShowStreakPage: (Int, String) -> Unit,
    onUpdateBadgeAnimationStatus: (LastBadgeAchieved) -> Unit,
    paddingValues: PaddingValues,
    backgroundState: MutableState<BackgroundType>,
    onNextPage: () -> Unit
) {
    // With user scrolling disabled, the page changes only through pagerState, which
    // EngagementScreen moves forward with NextPageCollector. Swiping does nothing.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        userScrollEnabled = false
    ) { page ->
        EngagementPageContent(
            page = page,
            uiState = uiState,
            onGoToStoreOrBadgeCollectionButtonClick = onGoToStoreOrBadgeCollectionButtonClick,
            onContinueButtonClick = onContinueButtonClick,
            onShowStreakPage = onShowStreakPage,
            onUpdateBadgeAnimationStatus = onUpdateBadgeAnimationStatus,
            backgroundState = backgroundState,
            onNextPage = onNextPage
        )
    }
}
