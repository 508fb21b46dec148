/*
 * Adds click and selection nodes to a modifier chain. composeModifier picks the node's form from
 * the type of the preference. An IndicationFactory or null goes straight into a
 * DetectSleepContinuation with no channel. Any other preference goes through a composed modifier,
 * whose factory remembers a channel per composition. composeSelectable builds the same node
 * directly with selection arguments.
 */
package app.callbacks

import app.inspect.InspectorDefaults
import app.interop.SemanticRole
import app.program.IndicationFactory
import app.program.WalkthroughPreferences
import app.ui.ComposedModifiers
import app.ui.UiModifier

object ModifierUtils {

    @JvmStatic
    fun composeModifier(
        modifier: UiModifier,
        enabled: Boolean,
        predicate: WalkthroughPreferences?,
        checkClicks: Function0<Unit>
    ): UiModifier {
        return modifier.then(
            when (predicate) {
                is IndicationFactory -> DetectSleepContinuation(
                    enabled,
                    null,
                    predicate,
                    false,
                    true,
                    null,
                    checkClicks
                )

                // Without a preference, the node is built with both the channel and the indication
                // argument left null.
                null -> DetectSleepContinuation(
                    enabled,
                    null,
                    null,
                    false,
                    true,
                    null,
                    checkClicks
                )

                else -> ComposedModifiers.composed(
                    /* outer = */ UiModifier.Companion,
                    /* inspectorInfo = */ InspectorDefaults.noInspectorInfo,
                    /* factory = */ ComposedModifierFactory(predicate, enabled, checkClicks)
                )
            }
        )
    }

    @JvmStatic
    fun composeSelectable(
        modifier: UiModifier,
        enabled: Boolean,
        selected: Boolean,
        interactionSource: SemanticRole?,
        checkClicks: Function0<Unit>
    ): UiModifier {
        // Compared with composeModifier, the fourth argument becomes true, selected takes the
        // fifth slot and the role fills the sixth.
        return modifier.then(
            DetectSleepContinuation(
                enabled,
                null,
                null,
                true,
                selected,
                interactionSource,
                checkClicks
            )
        )
    }
}
