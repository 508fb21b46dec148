/*
 * One player menu entry with Int icon and label values, an optional tint and a click handler;
 * disabled by default.
 */
package app.player3

import androidx.compose.ui.graphics.Color

data class PlayerMenuOption(
    val icon: Int,
    val label: Int,
    val enabled: Boolean = false,
    val tintColor: Color? = null,
    val onPlayerMenuOptionClick: () -> Unit
)
