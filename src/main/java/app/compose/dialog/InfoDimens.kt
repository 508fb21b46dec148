/*
 * Holds sizes shared by the card; InfoIcon uses iconSize as its square edge.
 */
package app.compose.dialog

import androidx.compose.ui.unit.dp

object InfoDimens {
    val iconSize = 40.dp
}
