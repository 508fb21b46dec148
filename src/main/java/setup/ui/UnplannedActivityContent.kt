package setup.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals
import app.progress.UnplannedActivityUiState
import app.ui.dimens11.Dimens

/**
 * The unplanned activities' tutorial page (written where the tree has none; ScreenContent shows it): a bar a page,
 * filled as far as [animationProgress] says for the page on screen, above the page (ProviderDescription).
 */
@Composable
internal fun UnplannedActivityContent(uiState: UnplannedActivityUiState, animationProgress: () -> Float) {
    Column(Modifier.padding(horizontal = Dimens.horizontalPadding)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)) {
            repeat(uiState.tutorialPageCount) { page ->
                LinearProgressIndicator(
                    progress = { if (page < uiState.screenIndex) 1f else if (page == uiState.screenIndex) animationProgress() else 0f },
                    modifier = Modifier.weight(1f),
                    color = ThemeLocals.LocalColors.current.textPrimary,
                )
            }
        }
        uiState.tutorialPages.getOrNull(uiState.screenIndex)?.let { ProviderDescription(it) }
    }
}
