package app.contextmenu

import android.view.Menu
import androidx.compose.ui.geometry.Rect

/**
 * Menu callbacks for creating, preparing and invalidating items. getMenuState returns a Rect.
 */
interface ActionMenuCallback {
    fun getMenuState(): Rect
    fun invalidate()
    fun onCreateMenu(menu: Menu): Boolean
    fun onPrepareMenu(menu: Menu): Boolean
}
