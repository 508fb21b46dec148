/*
 * Renders one row of the activity list: a checkbox for the item at the given index, a spacer
 * unless it is the last entry, and, under free-text items, an animated text field. Colours and
 * dark mode follow showSeparators, and the field's visibility follows highlighted, so each flag
 * changes every row at once.
 */
package app.login.state

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ColorFilter
import app.ui.composables.ReminderCheckbox
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType
import app.ui.dimens11.Dimens
import enrollment.painDescriptions.PainfulActivityConfig
import app.compose.screen.ThemeLocals.LocalAppColors

internal class PainDescriptionItemsContent(
    private val items: List<PainfulActivityConfig>,
    private val selectedItems: List<PainfulActivityConfig>,
    private val showSeparators: Boolean,
    private val onItemClick: (PainfulActivityConfig) -> Unit,
    private val descriptions: List<PainfulActivityConfig>,
    private val highlighted: Boolean,
    private val focusRequester: FocusRequester,
    private val errorType: CustomFormTextFieldErrorType,
    private val hint: String,
    private val onTextChange: (String) -> Unit,
    private val onFocusChanged: (Boolean) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val painfulActivityConfig = items[index]
        // Selection is found by equality in selectedItems, so a row is checked only if an equal
        // config is in that list.
        val isSelected = selectedItems.contains(painfulActivityConfig)

        val gradientOverride = ColorFilter.tint(LocalAppColors.current.primary)
        // With showSeparators true the label uses highlightedText and the checkbox switches to
        // darkMode; otherwise the normal text colour is used.
        val tint = if (showSeparators) {
            LocalAppColors.current.highlightedText
        } else {
            LocalAppColors.current.text
        }

        ReminderCheckbox(
            item = painfulActivityConfig,
            isSelected = isSelected,
            onSelected = onItemClick,
            gradientOverride = gradientOverride,
            darkMode = showSeparators,
            text = painfulActivityConfig.text,
            tint = tint,
        )
        // indexOf returns the first equal entry. With four rows, indexes 0 to 2 get a spacer and
        // index 3 gets none.
        if (descriptions.indexOf(painfulActivityConfig) != descriptions.size - 1) {
            Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        }
        // Only freeText rows can show the field, and only while highlighted is true; every such
        // row shares one focus requester and one text value.
        AnimatedVisibility(
            visible = painfulActivityConfig.freeText && highlighted,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            AnimatedErrorContent(
                focusRequester = focusRequester,
                errorType = errorType,
                hint = hint,
                onTextChange = onTextChange,
                onFocusChanged = onFocusChanged,
            ).invoke(this)
        }
    }
}
