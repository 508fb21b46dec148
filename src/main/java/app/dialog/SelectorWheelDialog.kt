/*
 * Builds a dialog of up to three side-by-side selector wheels. The rightmost wheel picks an entry
 * of itemsList, and that entry's firstOptions and secondOptions fill the other two wheels. Choices
 * live only in remembered state: wheel callbacks write firstSelection, secondSelection and
 * selectedValues, and selectedWheelItem is derived from selectedValues. The confirm button passes
 * all three to onItemClickAction. findValuesByLabel maps a label string back to its itemsList key.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.domain.form.SelectorWheelValues
import app.ui.button.OutlinedTextButton
import common.spacer
import app.ui.composables.SelectorWheel
import app.ui.dimens11.Dimens
import selectorwheel.SelectorWheelItem
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalHeadlineTypography

@Composable
fun  ShowSelectorWheel(
    modifier : Modifier = Modifier,
    title : String,
    // string resource id of the confirm button label
    count: Int = 2131964596,
    itemsList: Map<SelectorWheelValues, SelectorWheelItem>,
    itemToString: List<String>?,
    selectedItem: String? = itemToString?.getOrNull(2),
    onItemClickAction: (String?, String?, String?) -> Unit,
) {
    // Starting values for the two inner wheels. Both begin null and change only when the outer
    // wheel reports a change, becoming either the saved entries of itemToString or null.
    var firstInitial: String? by remember { mutableStateOf(null) }
    var secondInitial: String? by remember { mutableStateOf(null) }
    // Starting key for the outer wheel: the key whose label equals selectedItem, otherwise the
    // first key in map order, otherwise null for an empty map. It is read only as the outer
    // wheel's initial label and is never reassigned.
    var selectedValuesItem : SelectorWheelValues? by remember {
        mutableStateOf(selectedItem.findValuesByLabel(itemsList) ?: itemsList.keys.firstOrNull())
    }
    var firstSelection: String? by remember { mutableStateOf(null) }
    var secondSelection: String? by remember { mutableStateOf(null) }
    // Tracks the outer wheel's current key. It starts at selectedValuesItem, is replaced on every
    // outer change, and becomes null when no key label matches.
    var selectedValues: SelectorWheelValues? by remember { mutableStateOf(selectedValuesItem) }
    // Recomputes whenever selectedValues changes, so the inner wheels swap their option lists as
    // soon as the outer choice moves.
    val selectedWheelItem by remember { derivedStateOf { itemsList[selectedValues] } }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.horizontalPadding)
                .padding(top = Dimens.titleSpacing),
            color = LocalColors.current.textPrimary,
            style = LocalHeadlineTypography.current.headline,
        )
        spacer(Modifier.height(Dimens.sizeTen))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no selected entry or no firstOptions, the wheel is replaced by a spacer of
            // equal weight so the columns keep their positions.
            selectedWheelItem?.firstOptions?.let { values ->
                SelectorWheel(
                    Modifier.weight(1f),
                    values,
                    firstInitial,
                    0f,
                    0,
                    onUpdated = { firstSelection = it },
                )
            } ?: spacer(Modifier.weight(1f))

            selectedWheelItem?.secondOptions?.let { values ->
                SelectorWheel(
                    Modifier.weight(1f),
                    values,
                    secondInitial,
                    0f,
                    0,
                    onUpdated = { secondSelection = it },
                )
            } ?: spacer(Modifier.weight(1f))

            // Lists the labels of the itemsList values in map order, showing a null label as an
            // empty string. Each change looks up the new key and resets both inner selections. For
            // example, with itemToString = [a, b, X] and selectedItem X, returning to X restores a
            // and b, while any other label clears both to null.
            SelectorWheel(
                Modifier.weight(1f),
                itemsList.values.map { it.label ?: "" },
                ( selectedValuesItem?.label ?: "" ),
                0f,
                0,
                onUpdated = { label: String ->
                    selectedValues = label.findValuesByLabel(itemsList)
                    // Restore the saved inner selections only when the saved outer value is selected again
                    val isSavedValue = label == selectedItem
                    firstInitial = if (isSavedValue) itemToString?.getOrNull(0) else null
                    secondInitial = if (isSavedValue) itemToString?.getOrNull(1) else null
                    firstSelection = firstInitial
                    secondSelection = secondInitial
                },
            )
        }
        spacer(Modifier.height(Dimens.buttonSpacing))
        // Sends the two inner selections and the label of the current SelectorWheelItem. An inner
        // value stays null until its wheel reports a change or the outer wheel restores it.
        OutlinedTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.buttonHeight)
                .padding(horizontal = Dimens.horizontalPadding),
            text = stringResource(count),
            onClick = { onItemClickAction(firstSelection, secondSelection, selectedWheelItem?.label) },
        )
        spacer(Modifier.height(Dimens.sizeTen))
    }

}

 /**
  * Returns the first key, in map iteration order, whose label equals the receiver, reading null on
  * either side as an empty string. So a null receiver matches a key whose label is null or empty,
  * and a label with no match yields null.
  */
 fun String?.findValuesByLabel(map: Map<SelectorWheelValues, SelectorWheelItem>): SelectorWheelValues? {

    // iterate through map keys
    for (values  in map.keys){
        val interna =  values.label ?: ""
        val localthis = ( this ?: "")
        if (interna == localthis)
            return values
    }
    return null
}
