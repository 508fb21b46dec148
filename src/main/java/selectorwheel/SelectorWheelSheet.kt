package selectorwheel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.selectorwheel.SelectorWheelBottomSheetState
import app.ui.button.PrimaryButton
import app.ui.dimens11.Dimens
import com.talratix.guarda.domain.form.SelectorWheelValues
import app.ui.composables.SelectorWheel as Wheel

/**
 * A measurement picked on wheels: its unit among the state's units (the state's own first), its value on a
 * wheel of the unit's range and, for a unit with a second one (feet and inches), the second value beside it.
 * Confirm hands on the first value, the second value (the one value when the unit has no second) and the
 * unit, as the height and weight fields keep them.
 */
@Composable
fun SelectorWheel(
    title: String,
    state: SelectorWheelBottomSheetState,
    onConfirm: (List<String>) -> Unit,
    onCancel: () -> Unit,
) {
    var unit by remember {
        mutableStateOf(state.values.firstOrNull { it.label == state.defaultThirdSelectedValue } ?: state.values.first())
    }
    val items = remember(unit) { unit.range() }
    val secondItems = remember(unit) { unit.secondMeasuringUnit?.range().orEmpty() }
    // The wheels start at their middle item.
    var index by remember(unit) { mutableIntStateOf(items.size / 2) }
    var secondIndex by remember(unit) { mutableIntStateOf(secondItems.size / 2) }
    Column(modifier = Modifier.padding(Dimens.spacingMedium)) {
        Text(text = title, style = LocalAppTypography.current.titleMedium)
        Row {
            state.values.forEach { value -> TextButton(onClick = { unit = value }) { Text(value.label) } }
        }
        Row {
            Wheel(modifier = Modifier.weight(1f), items = items, title = unit.label) { index = it }
            if (secondItems.isNotEmpty()) {
                Wheel(modifier = Modifier.weight(1f), items = secondItems, title = unit.secondMeasuringUnit!!.label) {
                    secondIndex = it
                }
            }
        }
        PrimaryButton(text = stringResource(R.string.demographics_sheet_confirm)) {
            onConfirm(
                if (secondItems.isEmpty()) listOf("", items[index], unit.label)
                else listOf(items[index], secondItems[secondIndex], unit.label)
            )
        }
        TextButton(onClick = onCancel) { Text(stringResource(R.string.demographics_sheet_cancel)) }
    }
}

private fun SelectorWheelValues.range(): List<String> = (minValue..maxValue).map { it.toString() }
