/*
 * Fixed sizes, with negativeBorderWidth derived from borderWidth as -2f.
 */
package app.wearable.ui2

object Dimens {
    val iconSize = 24f
    val smallSpacing = 9f
    val borderWidth = 2f
    val negativeBorderWidth = -borderWidth
}
