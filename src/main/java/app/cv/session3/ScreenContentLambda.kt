package app.cv.session3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.ui.content.StickyFooterContentLambda
import app.ui.scaffold.ScreenScaffold
import ui.topnav.TopNavigationConfigs

/**
 * One composable body shared by two call sites and chosen by kind (the other kind, a dash label,
 * stands in ScreenContentLambdaOtherJobs). first and second must match the casts for that kind, or
 * the cast fails.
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
                    TopNavigationConfigs.Factory.createDefault(
                        hasBackAction = false,
                        backgroundColor = ThemeLocals.LocalColors.current.background,
                        title = stringResource(2131951980),
                    ),
                    content = { StickyFooterContentLambda(1, viewModel, state)() },
                )
            }
        }
    }
}
