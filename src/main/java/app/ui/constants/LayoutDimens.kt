/*
 * Holds a minimum and a maximum width as floats, 20f and 136f.
 */
package app.ui.constants

object LayoutDimens {
    const val MIN_WIDTH = 20f
    const val MAX_WIDTH = 136f
}
