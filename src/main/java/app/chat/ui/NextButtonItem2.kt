/*
 * Holds a click callback and an enabled flag, and when invoked with a lazy item scope draws
 * NextButtonContent with them; the scope is not used.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.NextButtonContent

class NextButtonItem2(
    private val onClick: () -> Unit,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        NextButtonContent(
            enabled = enabled,
            onNextButtonClick = onClick
        )
    }
}
