/*
 * Shared composable slot used as an image placeholder; it renders nothing.
 */
package renravo.ui2

import androidx.compose.runtime.Composable

object RenravoStyles {
    val renravoCardContent: @Composable () -> Unit = {
    }
}
