/*
 * Renders one session tab: looks up the step by itemIndex, marks it selected when it matches
 * selectedIndex, and lays it out through CenteredItemLayout so the edge tabs can be centered.
 */
package app.lorralia.visualsignals

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import app.lorralia.session2.SessionStep
import app.ui.resources.localizedString

@Composable
fun SessionItemContent(
    items: List<SessionStep>,
    boxScope: BoxWithConstraintsScope,
    allItems: List<SessionStep>,
    selectedIndex: Int,
    itemIndex: Int
) {
    val item: SessionStep = items[itemIndex]
    val isSelected: Boolean = selectedIndex == itemIndex
    // Remembered per box scope, index and full list, so the layout object survives recompositions
    // that only change the selection.
    val layoutModifier2 = remember(boxScope, itemIndex, allItems) {
        CenteredItemLayout(boxScope, itemIndex, allItems)
    }
    SessionTabItem(
        Modifier.layout(layoutModifier2),
        localizedString(item.name),
        isSelected
    )
}
