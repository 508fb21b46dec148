/*
 * Appends a ContentUpdater node to the modifier chain and forwards every argument unchanged, in
 * the order received.
 */
package app.callbacks

import app.interaction.InteractionChannel
import app.interop.SemanticRole
import app.ui.UiModifier

object GestureModifiers {

    @JvmStatic
    fun composeSelection(
        modifier: UiModifier,
        enabled: Boolean,
        scopeProvider: InteractionChannel?,
        selected: Boolean,
        interactionSource: SemanticRole?,
        pointerInputTap: Function1<Any?, Unit>
    ): UiModifier {
        // By type, scopeProvider carries the InteractionChannel and interactionSource carries the
        // SemanticRole.
        return modifier.then(
            ContentUpdater(
                enabled,
                scopeProvider,
                selected,
                interactionSource,
                pointerInputTap
            )
        )
    }
}
