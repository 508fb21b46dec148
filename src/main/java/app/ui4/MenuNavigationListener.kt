/*
 * Keeps a menu bar's checked item in step with navigation. On each destination change it checks
 * every menu item whose id matches the destination or any ancestor in its hierarchy. It holds the
 * view weakly and unregisters itself once the view has been collected, and it ignores graph
 * destinations.
 */
package app.ui4

import java.lang.ref.WeakReference
import menubar.MenuBarView
import navigation.DestinationGraph
import navigation.EventLogger
import navigation.NavDestinationState

class MenuNavigationListener(
    val navigationViewRef: WeakReference<MenuBarView>,
    val navController: EventLogger,
) : EventLogger.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: EventLogger, destination: NavDestinationState) {
        val navigationView = navigationViewRef.get()
        if (navigationView == null) {
            // The view is gone, so stop listening for destination changes.
            this.navController.impl
                .destinationChangedListeners
                .remove(this)
            return
        }
        if (destination is DestinationGraph) {
            return
        }
        val menu = navigationView.menu
        val size = menu.size()
        for (index in 0 until size) {
            val item = menu.getItem(index)
            val itemId = item.itemId
            val hierarchy = NavDestinationState.hierarchy(destination)
            for (current in hierarchy) {
                if (current.impl.id == itemId) {
                    item.setChecked(true)
                    // This break leaves only the inner loop, so later menu items are still
                    // examined.
                    break
                }
            }
        }
    }
}
