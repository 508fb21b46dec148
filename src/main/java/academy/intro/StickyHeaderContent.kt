/*
 * Draws a sticky list header chosen by branch. Branch 0 reads capturedFirst as the list state and
 * shows a full-width toggle bar whose elevation depends on scrolling. Any other branch treats
 * capturedFirst as a composable item lambda.
 */
package academy.intro

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.ToggleBar
import elevation.scrollElevation
import app.compose.screen.ThemeLocals.LocalColors
import app.ui.dimens11.Dimens.headerElevation

class StickyHeaderContent(
    private val capturedFirst: Any,
    private val branch: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (branch) {
            0 -> ToggleBar(
                Modifier.fillMaxWidth(),
                scrollElevation(capturedFirst as LazyListState, headerElevation),
                backgroundColor = LocalColors.current.background,
                content = AcademyIntroComposables.headerContent,
            )
            // Adapts an item content without index to an indexed item content.
            else -> (capturedFirst as @Composable LazyItemScope.() -> Unit)(scope)
        }
    }
}
