package badges

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import app.R
import app.badges.BadgeMapper
import app.compose.screen.ThemeLocals
import app.heartrate.chart.SummaryContentInvoker
import app.navigation3.NavigationTarget
import app.topnav.TopNavigationComposables
import badges.ui.BadgesViewModel
import badges.ui.LastAchievedBadgesUIState
import ui.topnav.TopNavigationConfigs

class DailyBadgesContent(
    private val viewModel: BadgesViewModel,
    private val stateHolder: PaddingValues,
    private val onBack: () -> Unit

) {

    /**
     * Reads the repository state on every recomposition, not just the first one.
     */
    @Composable
    operator fun invoke(navBackStackEntryScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val badgesRepository  = viewModel.badgesRepository
        // Only a daily-badges target fills the list. Any other state leaves the current UI state
        // unchanged.
        if (badgesRepository.loadState() is NavigationTarget.DailyBadgesTarget){
            val dailyBadgesState = badgesRepository.loadState() as NavigationTarget.DailyBadgesTarget
            val currentBadges = dailyBadgesState.badges
            // The preferences are cleared before the UI state is built, and again on every
            // recomposition that finds this target.
            viewModel.appSharedPreferences.clear()
            val badgeModels = BadgeMapper.toBadgeModels(currentBadges)
            // Replacing the holder's value makes everything that observes it recompose with the
            // mapped badges.
            viewModel.state.value = LastAchievedBadgesUIState(
                lastAchievedBadges = BadgeMapper.toUiModels(badgeModels),
                false,
                false
            )
        }
        TopNavigationComposables.TopNavigationHost(
            modifier = Modifier.padding(stateHolder),
            navigationConfig = TopNavigationConfigs.Factory.createDefault(
                false,
                0L,
                textStyle = ThemeLocals.LocalTypography.current.bodyLarge,
                0.0f,
                title = stringResource(R.string.daily_newly_badges),
                false,
                0L,
                null
            ),
            errorContent = {
                SummaryContentInvoker(
                    stateHolder,
                    viewModel = viewModel
                ) {
                    // Leaving from the error content uses the same back handler as the rest of the
                    // screen.
                    onBack()
                }
            }
        )
    }
}
