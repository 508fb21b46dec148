/*
 * Composable content that renders one of two layouts from the same stored option data. Calling the
 * instance with isCarousel true shows an action button. Calling it with false shows a task row
 * with icon, chevron, title, selection and bottom-sheet details.
 */
package app.compose3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
/**
 * Animated content that shows either the action button or the task row.
 */
class AnimatedOptionContent(
    private val label: String,
    private val isFocused: Boolean,
    private val onButtonFocused: () -> Unit,
    private val icon: String,
    private val hasChevron: Boolean,
    private val focusedTitle: String,
    private val selectedOptionIndex: Int?,
    private val hasModalBottomSheet: Boolean,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, isCarousel: Boolean) {
        // The layout flag comes in on each call instead of being stored. isFocused reaches only
        // the button, while the task row uses focusedTitle and selectedOptionIndex.
        if (isCarousel) {
            showActionButton(
                label = label,
                onButtonFocused = onButtonFocused,
                isFocused = isFocused
            )
        } else {
            showTaskRow(
                label = label,
                icon = icon,
                hasChevron = hasChevron,
                focusedTitle = focusedTitle,
                selectedOptionIndex = selectedOptionIndex,
                hasModalBottomSheet = hasModalBottomSheet,
                onButtonFocused = onButtonFocused
            )
        }
    }
}
