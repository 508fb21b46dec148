/*
 * Acts as a one-argument function whose behaviour is chosen by kind: each branch casts the
 * captured target and the incoming arg to the types it expects and performs a single action. Most
 * branches write state or call a callback and return Unit. The else branch instead returns the
 * handler's result, or true when no handler was captured. Branch 2 does the most work: it rebuilds
 * the dashboard bottom navigation from a DashboardConfig, then sets up the toolbar, the view model
 * event observer, a refresh and a layout listener, in that order.
 */
package app.ui.exercise

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.animation.setTextRun
import app.callbacks.ActivityCallback
import app.dashboard.config.DashboardConfig
import app.dashboard.screen.BottomNavigationLayoutListener
import app.dashboard.tabs.tabIconRes
import app.home.nav.DashboardTabs
import app.navigation.ToolbarMenu
import app.rive.runtime.kotlin.RiveAnimationView
import app.storage.ext.iconVariant
import app.ui.base.setupToolbar
import app.ui.input.InputHandler
import com.talratix.guarda.dashboard.ui.DashboardActivity
import kotlinx.coroutines.launch

/** Single-argument callbacks; [kind] selects what is done with [target] and the argument. */
class ActionLambda(private val target: Any?, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Stores only the measured height in pixels. For example, an IntSize of 1080x640 sets
            // intValue to 640 and drops the width.
            0 -> {
                (target as MutableIntState).intValue = (arg as IntSize).height
                Unit
            }
            1 -> {
                (target as () -> Unit).invoke()
                Unit
            }
            2 -> {
                val activity = target as DashboardActivity
                val config = arg as DashboardConfig
                // Clearing first means a second config replaces the tabs instead of appending to
                // them.
                activity.binding.bottomNavigation.menu.clear()
                for (tabConfig in config.tabs) {
                    // Config entries whose id matches no tab in DashboardTabs.all are skipped
                    // without error.
                    val tab = DashboardTabs.all.firstOrNull { it.id == tabConfig.id }
                    if (tab != null) {
                        val highlighted = tabConfig.highlighted
                        val icon = tabIconRes(tab, highlighted, activity.appSharedPreferences.iconVariant())
                        // When the tab is not highlighted, takeIf yields null and the plain
                        // titleRes is used.
                        val titleRes = tab.highlightedTitleRes.takeIf { highlighted } ?: tab.titleRes
                        val title = activity.getString(titleRes)
                        // Each item gets an empty title and carries its text only as a content
                        // description. Accessibility services can read the label, but it is not
                        // drawn.
                        val item = activity.binding.bottomNavigation.menu.add(0, tab.itemId, 0, "").setIcon(icon)
                        item.setContentDescription(title)
                    }
                }
                val toolbar = activity.binding.toolbar
                val menu = activity.binding.bottomNavigation.menu
                // Requires at least one matched tab. With an empty menu, getItem(0) throws.
                val itemId = menu.getItem(0).itemId
                setupToolbar(activity, toolbar, ToolbarMenu(2131755012, itemId))
                // Removing the activity's earlier observers before observing again keeps a repeat
                // call from delivering each event twice.
                activity.viewModel.events.removeObservers(activity)
                activity.viewModel.events.observe(activity, Observer(ActivityCallback(activity, 3)))
                val viewModel = activity.viewModel
                // refresh runs in viewModelScope, so it is cancelled when the view model is
                // cleared rather than when the activity is destroyed.
                viewModel.viewModelScope.launch { viewModel.refresh() }
                activity.binding.bottomNavigation.viewTreeObserver
                    .addOnGlobalLayoutListener(BottomNavigationLayoutListener(activity))
                Unit
            }
            3 -> {
                val textRuns = target as Map<String, String>?
                val view = arg as RiveAnimationView
                // A null map leaves the animation view untouched.
                if (textRuns != null) {
                    for ((name, value) in textRuns) {
                        setTextRun(view, name, value)
                    }
                }
                Unit
            }
            4 -> {
                (target as MutableState<Boolean>).value = arg as Boolean
                Unit
            }
            5 -> {
                // The callback receives true while coordinates are present and false for null. A
                // null callback makes the branch a no-op.
                val callback = target as ((Boolean) -> Unit)?
                val coordinates = arg as LayoutCoordinates?
                callback?.invoke(coordinates != null)
                Unit
            }
            else -> {
                // With no handler captured, the branch returns true, so the input counts as
                // handled.
                val handler = target as InputHandler?
                if (handler != null) handler.handle(arg) else true
            }
        }
    }
}
