/*
 * Keeps one shared ComposableLambda built around ScreenContentLambda(1) for reuse.
 */
package app.renlerel.ui

import androidx.compose.runtime.internal.ComposableLambda
import app.exercise.result.ScreenContentLambda

object IntroMoveStyleB {
    val style = ComposableLambda(-430313313, ScreenContentLambda(1), false)
}
