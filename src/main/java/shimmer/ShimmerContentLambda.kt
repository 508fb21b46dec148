package shimmer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import weekly.report.SyteNixViewModel
import weekly.report.components.SyteNixPersonalGoalCard

// Navigation destination content that shows the personal goal card.
internal fun syteNixPersonalGoalContent(
    viewModel: SyteNixViewModel,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SyteNixPersonalGoalCard(viewModel)
}
