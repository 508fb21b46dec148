/*
 * Keeps one shared ComposableLambda built around ContentLambda(4) for reuse.
 */
package app.renlerel.ui

import androidx.compose.runtime.internal.ComposableLambda
import app.enrollment.ui.ContentLambda

object IntroMoveStyleA {
    val style = ComposableLambda(1709796346, ContentLambda(4), false)
}
