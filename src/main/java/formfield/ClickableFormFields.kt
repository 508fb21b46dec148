/*
 * Compose helpers for two kinds of form fields: a field whose value is picked elsewhere, and a
 * consent check box with links. Each remember function builds its state object once and pushes
 * later inputs into it from a LaunchedEffect. The matching composable draws from that state and
 * reports taps through its callbacks. Because the composables read the states' observable values,
 * the screen recomposes as those values change.
 */
package formfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.ui.composables.CheckBoxItem
import app.ui.composables.CustomClickableFormTextFieldState
import app.ui.composables.CustomClickableTextState
import app.ui.dimens11.Dimens
import com.talratix.guarda.common.ui.components.selection.CustomCheckBoxErrorType
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType

/** A picked value's field state: its text, in error while [isValid] is false. */
@Composable
fun rememberClickableFormTextFieldState(text: String, isValid: Boolean): CustomClickableFormTextFieldState {
    // Built once with the first text; later texts and validity reach this state only through the
    // effect below.
    val state = remember { CustomClickableFormTextFieldState(text, true, true, CustomClickableFormTextFieldErrorType.NONE) }
    // Keyed on both inputs, the effect reruns when either changes; any invalid value maps to the
    // EMPTY error, e.g. isValid false shows the required error whatever the text is.
    LaunchedEffect(text, isValid) {
        state.valueState.value = text
        state.setError(if (isValid) CustomClickableFormTextFieldErrorType.NONE else CustomClickableFormTextFieldErrorType.EMPTY)
    }
    return state
}

/** A field whose value is picked elsewhere (a sheet): its label, the picked value, and the required error. */
@Composable
fun ClickableFormTextField(state: CustomClickableFormTextFieldState, label: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = Dimens.spacingSmall),
    ) {
        Text(text = label, color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.caption)
        Text(text = state.value.value, color = LocalAppColors.current.onSurface, style = LocalAppTypography.current.bodyMedium)
        // The error line is added below the value only in this case, so the column grows by one
        // line while it shows.
        if (state.isFocused()) {
            Text(
                text = stringResource(R.string.form_common_empty_error),
                color = LocalAppColors.current.error,
                style = LocalAppTypography.current.caption,
            )
        }
    }
}

/** A consent's check box state, from the consent as the step gives it. */
@Composable
fun rememberCheckableTextState(item: CheckBoxItem): CustomClickableTextState {
    // Keyed on checkBoxKey, a different consent in this slot gets a fresh state, while the same
    // key keeps its state, touched flag included, across recompositions. Text, visibility and
    // links are taken from the item only when the state is built.
    val state = remember(item.checkBoxKey) {
        CustomClickableTextState(
            item.checkBoxKey, item.checkBoxText, item.isChecked, false, item.isVisible,
            item.hyperlinks.orEmpty(), CustomCheckBoxErrorType.NONE,
        )
    }
    // Only the checked flag follows later items with the same key, so a change from the parent
    // overrides the member's own tick.
    LaunchedEffect(item.isChecked) { state.setChecked(item.isChecked) }
    return state
}

/** A consent: its check box and text, and its links (each opens its page). */
@Composable
fun CheckableText(state: CustomClickableTextState, onCheckedChange: (Boolean) -> Unit, onLinkClick: (String) -> Unit) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A tap marks the box touched, updates the local state, and only then reports the new
            // value to the caller.
            Checkbox(checked = state.isChecked.value, onCheckedChange = { checked ->
                state.isTouched.value = true
                state.setChecked(checked)
                onCheckedChange(checked)
            })
            Text(text = state.text.value, style = LocalAppTypography.current.bodyMedium)
        }
        // Each option is a pair of link text and address. Tapping the text passes the address, not
        // the text, to onLinkClick, and the links sit indented under the check box row.
        state.options.value.forEach { (text, url) ->
            Text(
                text = text,
                color = LocalAppColors.current.primary,
                style = LocalAppTypography.current.bodyMedium,
                modifier = Modifier.clickable { onLinkClick(url) }.padding(start = Dimens.spacingMedium),
            )
        }
    }
}
