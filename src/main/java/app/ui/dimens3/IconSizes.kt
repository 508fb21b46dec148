/*
 * Holds two fixed icon sizes as Float values: 48 and 64.
 */
package app.ui.dimens3

object IconSizes {
    val defaultIconSize = 48f
    val largeIconSize = 64f
}
