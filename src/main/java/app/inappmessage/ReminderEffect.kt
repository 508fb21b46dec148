/*
 * Three-argument callbacks selected by `variant`. Variant 0 is destination content for a
 * back-stack entry: it resolves that entry's ViewModelStoreOwner and obtains a
 * PushNotificationsViewModel from it. It then remembers the open-settings and cancel actions,
 * keyed on the instances they capture, and shows a ConfirmationDialog whose visibility follows the
 * view model's dialog state. The other variant handles a timed input on a SessionViewModel: when
 * the session is not busy and the two timestamps are close enough, it rewrites the session state
 * and then either flags unavailability or navigates to the next route.
 */
package app.inappmessage

import androidx.compose.runtime.Composer
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.push.PushNotificationsViewModel
import app.ui.compose3.ConfirmationDialog
import lifecyclecompose.ViewModelProviders
import lookup.ViewModelOwnerLookup
import navargs.RouteArguments
import navigation.BackStackEntry
import navigation.HostNavRouter
import routes.Route
import runtime.MutableState
import session.SessionState
import session.SessionViewModel
import viewmodel.CreationExtras
import viewmodelfactory.ViewModelFactories

class ReminderEffect(val captured: Any?, val variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (this.variant) {
            0 -> {
                val navRouter = captured as HostNavRouter
                val entry = p1 as BackStackEntry
                val composer = p2 as Composer
                p3 as Int
                val owner = ViewModelOwnerLookup.current(entry, "it", composer, 1890788296, composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = ViewModelFactories.create(owner, composer)
                // Must stay paired with the end-group calls after the view model is obtained;
                // changing either breaks the composer's group structure.
                composer.startReplaceableGroup(1729797275)
                // Owners that offer a default factory supply their own creation extras; others get
                // empty extras.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val model = ViewModelProviders.viewModel(
                    PushNotificationsViewModel::class.java,
                    owner,
                    null,
                    factory,
                    extras,
                    composer
                )
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val viewModel = model as PushNotificationsViewModel
                val context = composer.consume(LocalContext) as Context
                val dialogVisible = viewModel.dialogState.isVisible.value as Boolean
                // Non-short-circuit `or` runs every changedInstance call on each recomposition, so
                // the composer reads its slots in the same order every time.
                val settingsChanged = composer.changedInstance(viewModel) or
                    composer.changedInstance(context) or
                    composer.changedInstance(navRouter)
                var openSettings = composer.rememberedValue()
                val empty = Composer.Companion.Empty
                // Rebuilt on first composition, when the stored value is Empty, or when any of the
                // three captured instances changed; otherwise the same action instance is reused.
                if (settingsChanged || openSettings === empty) {
                    openSettings = NotificationSettingsAction(viewModel, context, navRouter, 0)
                    composer.updateRememberedValue(openSettings)
                }
                val onOpenSettings = openSettings as Function0<Unit>
                // Keyed only on the two instances the cancel action captures.
                val cancelChanged = composer.changedInstance(viewModel) or composer.changedInstance(navRouter)
                var cancel = composer.rememberedValue()
                if (cancelChanged || cancel === empty) {
                    cancel = ReminderActions(0, viewModel, navRouter)
                    composer.updateRememberedValue(cancel)
                }
                ConfirmationDialog(0, composer, onOpenSettings, cancel as Function0<Unit>, dialogVisible)
                Unit
            }
            else -> {
                val viewModel = captured as SessionViewModel
                p1 as String
                val startTime = p2 as Long
                val endTime = p3 as Long
                // Only reacts when the two timestamps are at most 1.5 s apart.
                if (!(viewModel.uiState.value as SessionState).isBusy && endTime - startTime <= 1500L) {
                    val stateHolder = viewModel.state
                    val state = stateHolder.value as MutableState<Any?>
                    val current = (stateHolder.value as MutableState<Any?>).value as SessionState
                    state.value = SessionState.copyWithDefaults(current, null, false, 3)
                    if (!viewModel.availability.isAvailable()) {
                        val target = stateHolder.value as MutableState<Any?>
                        // Re-reads the state written just above, so this copy keeps those changes.
                        val latest = (stateHolder.value as MutableState<Any?>).value as SessionState
                        target.value = SessionState.copyWithDefaults(latest, null, true, 5)
                    } else {
                        val target = stateHolder.value as MutableState<Any?>
                        val latest = (stateHolder.value as MutableState<Any?>).value as SessionState
                        target.value = SessionState.copyWithDefaults(latest, null, false, 5)
                        val nextRoute: Route = Route.Next()
                        val currentRoute = viewModel.currentRoute
                        // The next route gets the current route's two keys as its arguments.
                        val arguments = RouteArguments(currentRoute.primaryKey, currentRoute.secondaryKey)
                        viewModel.navigateTo(nextRoute.route, arguments)
                    }
                }
                Unit
            }
        }
    }
}
