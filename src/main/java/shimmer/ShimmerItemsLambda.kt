package shimmer

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import weekly.report.SyteNixScreenContent
import weekly.report.SyteNixViewModel

// Navigation destination content that shows the weekly progress report screen.
internal fun syteNixContent(
    viewModel: SyteNixViewModel,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SyteNixScreenContent(viewModel)
}
