/*
 * Modifier element with an invalidate hook; DirtyTracker collects only c_2 nodes whose a
 * implements it.
 */
package app.layout

import androidx.compose.ui.Modifier


interface Invalidatable : Modifier.Element {
    fun invalidate()
}
