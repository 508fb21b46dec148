/*
 * Draws one message as an animated box whose visibility follows visibleState. Its content shows
 * textState through MessageLayoutContent kind 0. The click handler is a RouteLambda over both
 * states, key and the coroutine scope.
 */
package app.torbeto.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

class MessageItemWrapper(
    @JvmField
    val visibleState: MutableState<Boolean>,
    @JvmField
    val textState: MutableState<String?>,
    @JvmField
    val key: String,
    @JvmField
    val coroutineScope: CoroutineScope,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(
        receiver: Any?,
        composer: Composer,
        changed: Int,
    ) {
        val isVisible = visibleState.value
        // Keyed only on scope and key, so a change to either state alone keeps the same handler.
        val onClick = remember(coroutineScope, key) {
            RouteLambda(visibleState, textState, key, coroutineScope)
        }
        IntroMessagesLayout.drawAnimatedBox(
            isVisible,
            onClick,
            rememberComposableLambda(-13513613, true, MessageLayoutContent(textState, 0)),
        )
    }
}
