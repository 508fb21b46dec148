/*
 * Holds one shared composable lambda exposed as the enter transition.
 */
package app.compose3

import androidx.compose.runtime.internal.ComposableLambda
import content.ContentLambda

object AnimationSpecs {
    val enterTransition: ComposableLambda = ComposableLambda(-702185865, ContentLambda(0.toByte(), 1), false)
}
