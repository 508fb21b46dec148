/*
 * Keeps one composable lambda built around PreviewContentDispatcher(2), created on first access to
 * the object and shared afterwards.
 */
package app.player2

import androidx.compose.runtime.internal.ComposableLambda
import calendar.PreviewContentDispatcher

internal object VideoPlayerLambdas {
    val overlayContent: ComposableLambda = ComposableLambda(-104251119, PreviewContentDispatcher(
        2), false)
}
