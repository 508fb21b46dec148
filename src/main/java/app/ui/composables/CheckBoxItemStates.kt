package app.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.talratix.guarda.common.ui.components.selection.CustomCheckBoxErrorType

/** The check box state of a consent item, seeded from it; it starts untouched and without error. */
@Composable
fun rememberCheckBoxItem(item: CheckBoxItem): CustomClickableTextState = remember(item) {
    CustomClickableTextState(item.checkBoxKey, item.checkBoxText, item.isChecked, false, item.isVisible,
        item.hyperlinks.orEmpty(), CustomCheckBoxErrorType.NONE)
}
