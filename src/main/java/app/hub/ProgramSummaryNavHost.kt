package app.hub

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.chat.ui.BackNavHost

// Moved here from ScreenHelpers (the piece ScreenHelpers.2.kt), the one part of it that the app builds.
@Composable
fun ProgramSummaryNavHost(navController: NavHostController, summaryAction: () -> Unit) {
    // The graph's one destination, "program_summary" (BackNavHost's graph), takes summaryAction as
    // its back.
    NavHost(
        navController = navController,
        startDestination = "program_summary",
        builder = remember(summaryAction) { BackNavHost(1, summaryAction) }
    )
}
