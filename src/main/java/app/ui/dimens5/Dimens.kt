/*
 * Holds two fixed float dimensions: a base width of 336 and a base height of 40.
 */
package app.ui.dimens5

internal object Dimens {
    internal const val baseWidth = 336F
    internal const val baseHeight = 40F
}
