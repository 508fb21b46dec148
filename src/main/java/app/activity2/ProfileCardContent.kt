package app.activity2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import badges.AchievedBadgesRoute
import badges.DailyBadgesContent
import badges.ui.BadgesViewModel

/**
 * The last achieved badges screen's graph: its one destination lists the badges that the view model holds.
 */
@Composable
fun ProfileCardContent(navController: NavHostController, viewModel: BadgesViewModel, onBackAction: () -> Unit) {
    NavHost(navController = navController, startDestination = AchievedBadgesRoute.ROUTE) {
        composable(AchievedBadgesRoute.ROUTE) { DailyBadgesContent(viewModel, PaddingValues(), onBackAction)(this, it) }
    }
}
