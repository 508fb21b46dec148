/*
 * Wraps the shared next button as a lazy-list item lambda, forwarding the click callback and
 * enabled flag.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.NextButtonContent

internal fun ActionButtonItem(
    onClick: () -> Unit,
    enabled: Boolean,
): @Composable LazyItemScope.() -> Unit = {
    NextButtonContent(enabled = enabled, onNextButtonClick = onClick)
}
