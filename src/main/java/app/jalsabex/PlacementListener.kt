/*
 * A no-argument callback that signals a placement change without carrying the new state.
 */
package app.jalsabex

interface PlacementListener {
    fun onPlacementChanged()
}
