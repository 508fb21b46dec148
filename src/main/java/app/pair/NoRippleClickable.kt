/*
 * Click modifiers without the ripple: noRippleClickable passes a null indication to clickable, and
 * clickableIf adds that click only when its constraint holds, else leaves the chain unchanged.
 */
@file:JvmName("ModifierExtKt")
@file:JvmMultifileClass

package app.pair

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.semantics.Role

@Composable
fun Modifier.noRippleClickable(
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    role: Role? = null,
    onClick: () -> Unit = { }
): Modifier {
    return this.then(
        Modifier.clickable(interactionSource, null, enabled, role = role, onClick = onClick)
    )
}

fun Modifier.clickableIf(
    constraint: Boolean = true,
    onClick: () -> Unit
): Modifier {
    val clickableMod = if (constraint) {
        // composed lets the composable noRippleClickable, with its remembered interaction source,
        // be used from this plain function.
        Modifier.composed(NoInspectorInfo) {
            noRippleClickable(enabled = constraint, onClick = onClick)
        }
    } else {
        Modifier
    }
    return this.then(clickableMod)
}
