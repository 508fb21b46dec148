/*
 * Picks what one pager page shows from the page index and EngagementUiState: badges, streaks, or
 * the weekly goal status. Streak background changes go into the shared backgroundState, which
 * EngagementScreen reads. The weekly screen's continue action uses onNextPage instead of
 * onContinueButtonClick.
 */
package app.engagement3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.compose7.WeeklyGoalStatusScreen
import app.ui.compose7.EngagementBadgesDialog
import app.streaks.ui.StreaksCelebrationScreen
import domain.badges.LastBadgeAchieved
import com.talratix.guarda.domain.streaks.BackgroundType

@Composable
internal fun EngagementPageContent(
    page: Int,
    uiState: EngagementUiState,
    onGoToStoreOrBadgeCollectionButtonClick: (Int) -> Unit,
    onContinueButtonClick: () -> Unit,
    onShowStreakPage: (Int, String) -> Unit,
    onUpdateBadgeAnimationStatus: (LastBadgeAchieved) -> Unit,
    backgroundState: MutableState<BackgroundType>,
    onNextPage: () -> Unit
) {
    val badgesInfo = uiState.badges
    val streaksInfo = uiState.streaksInfo
    val weekStatus = uiState.weekStatus

    // Page 1 shows the badges, page 0 the streaks; otherwise the weekly goal status is shown.
    when {
        // Branches are checked in order and the first match wins. On page 1 with an empty badge
        // list, this falls through to the weekly status when weekStatus is set. If no branch
        // matches, the page draws nothing.
        badgesInfo.isNotEmpty() && page == 1 -> {
            EngagementBadgesDialog(
                title = null,
                badges = uiState.badges,
                onGoToStoreOrBadgeCollectionButtonClick = onGoToStoreOrBadgeCollectionButtonClick,
                onContinueButtonClick = onContinueButtonClick,
                onUpdateBadgeAnimationStatus = onUpdateBadgeAnimationStatus
            )
        }

        streaksInfo != null && page == 0 -> {
            // remember keeps one kind-0 setter across recompositions. It casts each value to
            // BackgroundType and writes it into backgroundState, which recolours the Scaffold.
            val onBackgroundChange = remember { EngagementStateSetter(backgroundState, 0) }
            // A null pages list becomes an empty list, so the streak screen always gets a list.
            StreaksCelebrationScreen(
                pages = streaksInfo.pages ?: emptyList(),
                streaksDialogTitle = streaksInfo.screenTitle,
                showContinueButton = true,
                onShowStreakPage = onShowStreakPage,
                onContinueButtonClick = onContinueButtonClick,
                onBackgroundChange = onBackgroundChange
            )
        }

        weekStatus != null -> {
            // This branch matches on any page index, for example page 2, or page 0 when
            // streaksInfo is null.
            WeeklyGoalStatusScreen(
                title = null,
                weeklyGoalStatus = weekStatus,
                onContinueButtonClick = onNextPage
            )
        }
    }
}
