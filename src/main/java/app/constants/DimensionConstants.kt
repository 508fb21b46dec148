/*
 * Fixed float size tiers; the default size reuses the medium value.
 */
package app.constants

object DimensionConstants {
    const val sizeLarge: Float = 189f
    const val sizeMedium: Float = 60f
    const val sizeDefault: Float = sizeMedium
    const val sizeSmall: Float = 19f
}
