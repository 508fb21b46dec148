package app.chat.header

import androidx.compose.runtime.Composable
import t0.A0_2

/**
 * The scope passed to invoke is ignored, so the content renders the same in any scope.
 */
class TopAppBarContent(private val content: @Composable () -> Unit) {
    @Composable
    operator fun invoke(scope: A0_2) = content()
}
