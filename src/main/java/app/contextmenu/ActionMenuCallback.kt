package app.contextmenu

import android.view.Menu
import geometry.FloatRect

/**
 * Menu callbacks for creating, preparing and invalidating items. getMenuState returns a FloatRect.
 */
interface ActionMenuCallback {
    fun getMenuState(): FloatRect
    fun invalidate()
    fun onCreateMenu(menu: Menu): Boolean
    fun onPrepareMenu(menu: Menu): Boolean
}
