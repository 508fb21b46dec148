/*
 * Holds three fixed dp sizes, 400, 48 and 16, shared as layout constants.
 */
package app.ui.dimens2

import androidx.compose.ui.unit.dp

object LayoutDimens {
    val maxWidth = 400.dp
    val itemHeight = 48.dp
    val padding = 16.dp
}
