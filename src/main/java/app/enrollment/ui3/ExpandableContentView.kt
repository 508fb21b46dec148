/*
 * Shows a ContentView with an ExpandButton in one Box, and both share a single isExpanded flag.
 * The button flips the flag, and the content view reads it as its expanded state, so each tap
 * toggles the view.
 */
package app.enrollment.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.ui.button.ExpandButton
import app.ui.content.ContentView
import app.ui.model.ContentModel
import spacing.Spacing

// Moved out of TrainerScreenKt.kt unchanged: nothing calls it, and ContentView, ContentModel and ExpandButton stand
// nowhere in the tree.
@Composable
fun ExpandableContentView(
    modifier: Modifier,
    content: ContentModel,
    text: String,
    onAction: () -> Unit,
    iconRes: Int,
    layoutRes: Int = 2131558539,
    viewId: Int = 2131362552
) {
    // Plain remember keeps the flag across recompositions but not when the view leaves
    // composition, so it starts collapsed again.
    var isExpanded by remember { mutableStateOf(false) }
    Box(modifier) {
        ContentView(
            text = text,
            content = content,
            expandable = true,
            onAction = onAction,
            iconRes = iconRes,
            layoutRes = layoutRes,
            viewId = viewId,
            expanded = isExpanded
        )
        // It is declared after ContentView, so the Box draws the button above the content.
        ExpandButton(
            modifier = Modifier.padding(bottom = Spacing.bottomPadding),
            expanded = isExpanded,
            onClick = { isExpanded = !isExpanded }
        )
    }
}
