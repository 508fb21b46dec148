/*
 * Runs one of several no-argument actions on the captured first value, with kind choosing the
 * action. The actions are: navigating back, reading a flag or a list position, sending a state
 * update, pulling the password out of a URL, or building log text. Actions done only for their
 * side effect return Unit.INSTANCE.
 */
package app.injection

import base.Unit
import booleans.Booleans
import builders.StateUpdate
import com.talratix.guarda.reminders.ui.SetRemindersActivity
import events.EventSink
import lists.ListState
import net.UrlParts
import prefs.PreferenceStore
import settings.SettingsViewModel
import texts.Texts

class DeferredAction(
    val first: Any?,
    val kind: Int,
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val target = first
        return when (kind) {
            0 -> {
                val activity = target as SetRemindersActivity
                activity.onBackPressedDispatcher.onBackPressed()
                Unit.INSTANCE
            }
            1 -> {
                val enabled: Boolean = (target as SettingsViewModel).preferences.flag.read(PreferenceStore.properties[86])
                enabled
            }
            2 -> {
                val parts = target as UrlParts
                val url = parts.url
                val password = parts.password
                val result: String?
                if (password == null) {
                    result = null
                } else if (password.length == 0) {
                    result = ""
                } else {
                    // The password sits between the ':' after the scheme and the '@'
                    result = url.substring(url.indexOf(':', parts.scheme.name.length + 3) + 1, url.indexOf('@'))
                }
                result
            }
            3 -> Booleans.orFalse((target as androidx.lifecycle.K_2).a("isSingleClient") as Boolean?)
            4 -> (target as ListState).position.value()
            5 -> {
                (target as EventSink).send(StateUpdate(4))
                Unit.INSTANCE
            }
            6 -> Texts.concat("Failed to stop movement event logger: ", (target as Throwable).message)
            else -> Texts.concat("enqueueing feedback ", target as String)
        }
    }
}
