/*
 * Builds an indexed lazy-list item that shows the label at itemIndex as a menu option, using it as
 * the option, title and test tag. An item is selected when its label equals selectedLabel, so a
 * null selection highlights none.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.composables.MenuOptionItem
import app.ui.dimens11.Dimens

fun OptionItem(
    labels: ArrayList<String>,
    selectedLabel: String?,
    onSelect: (String) -> Unit
): @Composable LazyItemScope.(itemIndex: Int) -> Unit = { itemIndex ->
    val item = labels[itemIndex]

    MenuOptionItem(
        modifier = Modifier.padding(bottom = Dimens.sizeEight),
        option = item,
        title = item,
        isSelected = item == selectedLabel,
        onItemSelected = onSelect,
        testTag = item
    )
}
