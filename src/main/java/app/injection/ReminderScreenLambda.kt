/*
 * Hosts four composable or listener bodies behind one Function2: kind chooses the body, and first
 * and second hold its two captured values. Kinds 0 and 1 check the changed flags and keep their
 * callbacks in composer slots keyed on the captured instance. They pass those callbacks into the
 * reminder navigation graph or the session performance screen. Kind 2 shows the config screen, and
 * any other kind forwards two Float arguments to a FloatListener.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.injection

import androidx.compose.runtime.Composer
import animation.FloatListener
import base.Unit
import collections.EmptyList
import com.talratix.guarda.reminders.ui.SetRemindersActivity
import composeutil.ChangedFlags
import ui.screens.ConfigScreens
import function.Function3
import app.home.viewmodel.HomeViewModel
import homeactions.ForgetPasswordCallback
import homeactions.SetPasswordCallback
import dashboard.home.datafactory.HomeDataUiState
import app.home.cards.SessionPerformanceScreenKt
import navigation.NavController
import app.navigation18.ActivityNavigationObserver
import app.navigation18.NavIntentsKt
import app.reminders.nav.ReminderNavGraph
class ReminderScreenLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * The trailing Int is discarded and kind is set to 2, so the observer and the logout callback
     * always reach the ConfigScreen branch.
     */
    constructor(observer: ActivityNavigationObserver, onLogoutClicked: Function0<*>, ignored: Int) :
        this(2, observer, onLogoutClicked)

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val empty = Composer.Empty
        return when (kind) {
            0 -> {
                val navController = first as NavController
                val activity = second as SetRemindersActivity
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // navigationObserver is called on every run of this body, while only the back
                    // callback is kept in a slot.
                    val observer = NavIntentsKt.navigationObserver(activity, navController)
                    val deepLinkHost = activity.deepLinkHost
                    val activityChanged = composer.changedInstance(activity)
                    var onBack = composer.rememberedValue()
                    // The back callback is rebuilt only when activity is a different instance or
                    // the slot is empty. It is a DeferredAction of kind 0, which calls the
                    // activity's onBackPressedDispatcher.
                    if (activityChanged || onBack === empty) {
                        onBack = DeferredAction(activity, 0)
                        composer.updateRememberedValue(onBack)
                    }
                    ReminderNavGraph.Content(navController, observer, deepLinkHost, onBack as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            1 -> {
                val uiState = first as HomeDataUiState
                val viewModel = second as HomeViewModel
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val reminderList = uiState.reminderList
                    // A null reminder list is passed on as an empty list, not as null.
                    val items: List<*> = reminderList?.items ?: EmptyList.INSTANCE
                    val isRefreshing = viewModel.refreshState.isRefreshing()
                    val areRemindersFeatureEnabled = uiState.areRemindersFeatureEnabled
                    val isPasswordSet = uiState.isPasswordSet
                    // The two callbacks use consecutive slots keyed on the same viewModel, so
                    // their order must not change. Each one is replaced only when viewModel is a
                    // different instance or its slot is empty.
                    val setPasswordChanged = composer.changedInstance(viewModel)
                    var onActionSetPassword = composer.rememberedValue()
                    if (setPasswordChanged || onActionSetPassword === empty) {
                        onActionSetPassword = SetPasswordCallback(viewModel)
                        composer.updateRememberedValue(onActionSetPassword)
                    }
                    val forgetPasswordChanged = composer.changedInstance(viewModel)
                    var onActionForgetPassword = composer.rememberedValue()
                    if (forgetPasswordChanged || onActionForgetPassword === empty) {
                        onActionForgetPassword = ForgetPasswordCallback(viewModel, 0)
                        composer.updateRememberedValue(onActionForgetPassword)
                    }
                    SessionPerformanceScreenKt.SessionPerformanceScreen(
                        items,
                        isRefreshing,
                        areRemindersFeatureEnabled,
                        isPasswordSet,
                        onActionSetPassword as Function3,
                        onActionForgetPassword as Function2,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit.INSTANCE
            }
            2 -> {
                val activityNavigationObserver = first as ActivityNavigationObserver
                val onLogoutClicked = second as Function0<*>
                val composer = arg1 as Composer
                // The changed flags in arg2 are ignored here, and the ConfigScreen call gets the
                // value from ChangedFlags.update(1) instead.
                ConfigScreens.ConfigScreen(activityNavigationObserver, onLogoutClicked, composer, ChangedFlags.update(1))
                Unit.INSTANCE
            }
            else -> {
                // Any kind other than 0 to 2 acts as a listener. Both Floats go to onValues, and
                // then the first one is written into latest.
                val listener = first as FloatListener
                val latest = second as kotlin.jvm.internal.F_2
                val value = arg1 as Float
                listener.onValues(value, arg2 as Float)
                latest.a = value
                Unit.INSTANCE
            }
        }
    }
}
