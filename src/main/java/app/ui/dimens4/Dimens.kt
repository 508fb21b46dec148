/*
 * Fixed float sizes for item spacing, content padding and icon size.
 */
package app.ui.dimens4

object Dimens {
    val itemSpacing = 120f
    val contentPadding = 100f
    val iconSize = 20f
}
