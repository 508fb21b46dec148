package app.cv.session3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.ui.compose6.showDashLabel
import app.ui.content.StickyFooterContentLambda
import app.ui.dash.DashItem
import app.ui.scaffold.ScreenScaffold
import app.ui.topbar.TopBarConfig

/**
 * One composable body shared by two call sites and chosen by kind. first and second must match the
 * casts for that kind, or the cast fails.
 */
class ScreenContentLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) {
    @Composable
    operator fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0: first is the view model, second its state, and p1 the scaffold padding.
            0 -> {
                val viewModel = first as SessionCompletedViewModel
                val state = second as SessionCompletedUiState
                val paddingValues = p1 as PaddingValues
                ScreenScaffold(
                    Modifier.padding(paddingValues),
                    TopBarConfig.create(
                        false,
                        ThemeLocals.LocalColors.current.background,
                        null,
                        0.0f,
                        stringResource(2131951980),
                        false,
                        0L,
                        null,
                    ),
                    content = { StickyFooterContentLambda(1, viewModel, state)() },
                )
            }
            else -> {
                // Any other kind: first is a DashItem and second the label text.
                val item = first as DashItem
                val label = second as String
                showDashLabel(item = item, label = label)
            }
        }
    }
}
