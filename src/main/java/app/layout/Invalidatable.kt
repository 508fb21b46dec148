package app.layout

import modifier.Modifier2

/**
 * DirtyTracker only collects dependents whose a is Invalidatable.
 */
interface Invalidatable : Modifier2.Element {
    fun invalidate()
}
