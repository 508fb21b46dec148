/*
 * Shared Compose icon sizes in dp: small is 40 and large is 72.
 */
package ui.dimens4

import androidx.compose.ui.unit.dp

object Dimens {
    val iconSizeSmall = 40.dp
    val iconSizeLarge = 72.dp
}
