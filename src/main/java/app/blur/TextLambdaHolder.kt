/*
 * Holds one shared composable lambda, built from ComposeContentSwitch(6), used as the small avatar
 * placeholder.
 */
package app.blur

import androidx.compose.runtime.internal.ComposableLambda
import app.chat.ui.ComposeContentSwitch

object TextLambdaHolder {

    val chevronIcon =
        ComposableLambda(
            -1232756366,
            ComposeContentSwitch(6),
            false,
        )
}
