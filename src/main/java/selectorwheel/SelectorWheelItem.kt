/*
 * Holds a label plus start and middle wheel item lists; the start list may be null.
 */
package selectorwheel

data class SelectorWheelItem(
    val label: String?,
    val startWheelItems: List<String>?,
    val middleWheelItems: ArrayList<String>,
)
