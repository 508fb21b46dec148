/*
 * Renders the daily new badges screen. When the badges repository's loaded state is a daily-badges
 * target, its badges are converted into UI models and written into the view model's state; then a
 * titled bar and the badge list are shown. Closing the list sends the badges event first and then
 * calls onBack.
 */
package badges

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import com.talratix.guarda.R
import app.badges.toBadgeModels
import app.badges.toUiModels
import app.badges8.LastBadgesList
import app.compose.screen.ThemeLocals
import app.navigation3.NavigationTarget
import app.topnav.TopNavigationHost
import badges.ui.BadgesViewModel
import badges.ui.LastAchievedBadgesUIState
import ui.topnav.TopNavigationConfigs

class DailyBadgesContent(
    private val viewModel: BadgesViewModel,
    private val stateHolder: PaddingValues,
    private val onBack: () -> Unit

) {

    @Composable
    operator fun invoke(navBackStackEntryScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val badgesRepository  = viewModel.badgesRepository
        // This block runs on every composition of invoke while the loaded state stays a
        // daily-badges target, and rewrites the state each time.
        if (badgesRepository.loadState() is NavigationTarget.DailyBadgesTarget){
            val dailyBadgesState = badgesRepository.loadState() as NavigationTarget.DailyBadgesTarget
            val currentBadges = dailyBadgesState.badges
            // The push's stored payload is cleared before the UI state is built, so it opens the badges once.
            viewModel.appSharedPreferences.clearNotifications()
            val badgeModels = currentBadges.toBadgeModels()
            viewModel.state.value = LastAchievedBadgesUIState(
                lastAchievedBadgesList = toUiModels(badgeModels),
                isLoading = false,
                isRefreshing = false
            )
        }
        // The bar with the title over the list of the badges; leaving the list sends the badges event and goes back.
        Column(modifier = Modifier.padding(stateHolder)) {
            // The bar is built without a back action; within this content, only the list's close
            // callback calls onBack.
            TopNavigationHost(
                topNavigationConfigs = TopNavigationConfigs.Factory.createDefault(
                    hasBackAction = false,
                    titleStyle = ThemeLocals.LocalTypography.current.bodyLarge,
                    title = stringResource(R.string.daily_newly_badges),
                ),
            )
            // The cast requires the view model's state to be a LastAchievedBadgesUIState; any
            // other state type throws here.
            LastBadgesList(
                modifier = Modifier,
                achievedBadges = (viewModel.state.value as LastAchievedBadgesUIState).lastAchievedBadgesList,
                onCloseClick = {
                    viewModel.sendBadgesEvent()
                    onBack()
                },
            )
        }
    }
}
