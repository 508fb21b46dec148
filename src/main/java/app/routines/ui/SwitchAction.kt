/*
 * Picks one of six unrelated single-argument functions by kind. Each branch casts its argument to
 * the type that branch expects, so a mismatched argument throws ClassCastException.
 */
package app.routines.ui

import app.game.PopupState
import app.game.VpGameUiState
import app.network.ClientPluginConfig
import app.network.ClientPluginHooks
import app.plugin.ClientPluginScope
import app.plugin.PluginHook
import geometry.Range2
import app.setup.ui2.SetupUiState
import reminders2.WeekDayToggle

// Groups several unrelated single-argument actions, selected by kind
class SwitchAction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> Unit
        // Kind 1 returns the Range2's string form followed by "; ", while kind 0 ignores its
        // argument and returns Unit.
        1 -> { val it = p1 as Range2; "$it; " }
        2 -> { val state = p1 as SetupUiState; state.copy(isConnected = false) }
        3 -> { val state = p1 as VpGameUiState; state.copy(activePopup = PopupState.NoPopup) }
        // Kind 4 returns the short name of the toggle's week day.
        4 -> { val it = p1 as WeekDayToggle; it.weekDay.shortName }
        else -> {
            // Any kind outside 0 to 4 reads three config values from the plugin scope and
            // registers a handler built from them on PluginHook.
            val builder = p1 as ClientPluginScope
            val config = builder.config as ClientPluginConfig
            val primaryValue = config.primaryValue
            val secondaryValue = config.secondaryValue
            val tertiaryValue = config.tertiaryValue
            builder.on(PluginHook, ClientPluginHooks.Handler(primaryValue, secondaryValue, tertiaryValue))
            Unit
        }
    }
}
