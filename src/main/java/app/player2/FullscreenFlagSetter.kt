/*
 * Suspending function object that ignores the scope it receives and writes its fixed fullscreen
 * value into the shared state.
 */
package app.player2

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

class FullscreenFlagSetter(private val fullscreenState: MutableState<Boolean>, private val fullscreen: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fullscreenState.value = fullscreen
    }
}
