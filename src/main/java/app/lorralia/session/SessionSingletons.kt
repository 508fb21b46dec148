/*
 * Exposes SessionLambda.hintText under the name that linearProgress uses.
 */
package app.lorralia.session

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object ComposableSingletons {
    val hintText: @Composable AnimatedVisibilityScope.() -> Unit = SessionLambda.hintText
}
