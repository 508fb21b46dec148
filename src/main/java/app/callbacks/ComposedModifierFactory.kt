/*
 * Builds, during composition, a clickable modifier that pairs the indication from the given
 * preferences with a click detector. Both are given the same interaction channel, which the
 * composer's remembered slot creates once and then returns on later recompositions. The startGroup
 * and endGroup calls bracket the remembered-value lookup, so the slot stays keyed to this group.
 */
package app.callbacks

import app.interaction.DefaultInteractionChannel
import app.interaction.InteractionChannel
import app.program.IndicationModifiers
import app.program.WalkthroughPreferences
import app.runtime.ComposeScope
import app.ui.UiModifier

class ComposedModifierFactory constructor(
    val indication: WalkthroughPreferences,
    val enabled: Boolean,
    val onClick: Function0<Unit>,
) : Function3<UiModifier, ComposeScope, Int, UiModifier> {
    override fun invoke(modifier: UiModifier, composer: ComposeScope, changed: Int): UiModifier {
        composer.startGroup(-1525724089)
        // Keeps one interaction channel across recompositions
        var remembered = composer.rememberedValue()
        // The empty sentinel means this slot has not been filled yet, so a channel is created and
        // stored only on first composition.
        if (remembered === ComposeScope.Companion.empty) {
            remembered = DefaultInteractionChannel()
            composer.updateRememberedValue(remembered)
        }
        val interactionSource = remembered as InteractionChannel
        // The chain starts from UiModifier.Companion, and the detector gets the same
        // interactionSource instance as the indication.
        val result = IndicationModifiers.withIndication(UiModifier.Companion, interactionSource, indication).then(
            DetectSleepContinuation(
                enabled,
                interactionSource,
                null,
                false,
                true,
                null,
                onClick
            )
        )
        composer.endGroup()
        return result
    }
}
