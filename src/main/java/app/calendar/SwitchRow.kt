/*
 * Shows its content only while isEnabled is true, animating it in and out vertically.
 */
package app.calendar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable

@Composable
internal fun SwitchRow(
    isEnabled: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // The plus operator combines the two transitions so that each pair runs together, and content
    // stays composed until the exit ends.
    AnimatedVisibility(
        visible = isEnabled,
        enter = fadeIn() + expandVertically(),
        exit = shrinkVertically() + fadeOut(),
        content = content,
    )
}
