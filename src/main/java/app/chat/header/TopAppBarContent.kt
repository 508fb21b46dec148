/*
 * Lets a plain composable be called with a RowScope, which is not passed on.
 */
package app.chat.header

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
class TopAppBarContent(private val content: @Composable () -> Unit) {
    @Composable
    operator fun invoke(scope: RowScope) = content()
}
