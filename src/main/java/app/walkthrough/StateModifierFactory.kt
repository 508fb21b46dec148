/*
 * Builds a modifier that hands each global layout position to SessionLayoutCallback, which writes
 * into the held WalkthroughViewModel.
 */
package app.walkthrough

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned

class StateModifierFactory(
    val state: WalkthroughViewModel,
) : ModifierFactory
{
    // Remembering the callback keyed on this factory and offsetYPx keeps one instance across
    // recompositions; a new offset creates a new one.
    @Composable override fun create(offsetYPx: Float): Modifier =
        Modifier.onGloballyPositioned(
            remember(this, "session", offsetYPx)
            {
                SessionLayoutCallback(this, offsetYPx)
            }
        )
}
