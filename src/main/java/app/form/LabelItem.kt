/*
 * Holds a label and size and exposes a lazy-list item lambda that draws them through
 * renderOptionalText with regular spacing.
 */
package app.form

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import spacing.Spacing

public class LabelItem(
    val label: String,
    val size: Dp
) {

    val content: @Composable LazyItemScope.() -> Unit = {
        renderOptionalText(label, size, Spacing.regular)
    }
}
