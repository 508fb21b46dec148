/*
 * Picks hit areas from a series within a draw scope.
 */
package app.ui9

import plot.ProfileField

fun interface PointSelector {
    fun select(
        scope: DelegatingDrawScope,
        series: ProfileField,
    ): ArrayList<HitArea>
}
