/*
 * Holds one shared composable lambda, built from ComposeContent(7), used as the avatar
 * placeholder.
 */
package app.blur

import androidx.compose.runtime.internal.ComposableLambda
import app.therapist.ui.ComposeContent

object ImageLambdaHolder {
    val profileIcon =
        ComposableLambda(
            -246129091,
            ComposeContent(7),
            false,
        )
}
