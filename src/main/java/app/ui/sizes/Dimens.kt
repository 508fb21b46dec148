/*
 * Holds three fixed values, created once when the object is first used.
 */
package app.ui.sizes

import app.ui.units.colorFromInt

object Dimens {
    val duration = 72.colorFromInt()

    val width = 252f

    val height = 12f
}
