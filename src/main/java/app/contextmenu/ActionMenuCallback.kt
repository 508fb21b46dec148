package app.contextmenu

import android.view.Menu
import androidx.compose.ui.geometry.Rect as FloatRect

/**
 * Menu callbacks for creating, preparing and invalidating items. getMenuState returns a FloatRect.
 */
interface ActionMenuCallback {
    fun getMenuState(): FloatRect
    fun invalidate()
    fun onCreateMenu(menu: Menu): Boolean
    fun onPrepareMenu(menu: Menu): Boolean
}
