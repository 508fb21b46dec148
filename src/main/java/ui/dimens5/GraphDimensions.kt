/*
 * Holds the fixed graph width as a compile-time Float constant.
 */
package ui.dimens5

object GraphDimensions {
    const val graphWidth = 640f
}
