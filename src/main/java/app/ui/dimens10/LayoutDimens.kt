/*
 * Compile-time float constants for layout padding, gap and maximum width.
 */
package app.ui.dimens10

object LayoutDimens {
    const val padding = 20f
    const val gap = 30f
    const val maxWidth = 400f
}
