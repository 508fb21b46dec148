/*
 * Holds a single shared layout height constant, 168.0f.
 */
package design.dimens

/**
 * Layout dimensions.
 */
object LayoutDimens {
    const val height: Float = 168.0f
}
