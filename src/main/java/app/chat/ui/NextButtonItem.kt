/*
 * Wraps NextButtonContent as a list item, passing its click callback and enabled flag through
 * unchanged, with a fixed sizeSixteen top spacing.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import app.ui.components.NextButtonContent
import app.ui.dimens11.Dimens

/**
 * List item holding the next button.
 */
class NextButtonItem(
    private val onClick: () -> Unit,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        NextButtonContent(
            enabled = enabled,
            topSpacing = Dimens.sizeSixteen,
            onNextButtonClick = onClick,
        )
    }
}
