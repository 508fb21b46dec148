/*
 * Builds a full-width row of an optional image, a label and a toggle switch, wrapped in a column
 * that can itself toggle the switch. The checked value lives in local state seeded from isCheck.
 * Taps on the row and on the switch both update it but report through different callbacks, and
 * isEnable gates both paths.
 */
package app.ui.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals
import app.ui.composables.ToggleSwitch
import app.ui.dimens11.Dimens
import app.ui.modifiers.semanticsProperties

@Composable
fun ImageTextWithSwitch(
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    painterOn: Painter? = null,
    textButton: String,
    horizontalPadding: Dp = Dimens.sizeSixteen,
    verticalPadding: Dp = Dimens.sizeSixteen,
    betweenSpacing: Dp = Dimens.sizeSixteen,
    isCheck: Boolean,
    isEnable: Boolean = true,
    textStyle: TextStyle,
    onCheckedChanged: (Boolean) -> Unit,
    onImageTextWithSwitchToggleButtonClick: (Boolean) -> Unit,
) {
    // remember has no key, so isCheck only sets the starting value, and later changes to the
    // argument do not reach the switch while this call stays in composition.
    val isChecked = remember { mutableStateOf(value = isCheck) }
    val verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
    val horizontalArrangement: Arrangement.Horizontal = Arrangement.SpaceBetween
    val isEnabled = isEnable
    val updatedModifier = modifier.semanticsProperties(contentDescription)
    // isEnable decides whether the whole row is clickable; the switch below ignores changes when
    // it is false.
    val columnModifier = if (isEnabled) {
        // A row tap flips the stored value first, then passes the new value to
        // onImageTextWithSwitchToggleButtonClick, not to onCheckedChanged.
        updatedModifier.clickable {
            isChecked.value = !isChecked.value
            onImageTextWithSwitchToggleButtonClick(isChecked.value)
        }
    } else {
        updatedModifier
    }
    Column(modifier = columnModifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment,
        ) {
            painterOn?.let {
                Image(
                    painter = it,
                    contentDescription = "",
                    modifier = Modifier.wrapContentSize(),
                )
            }
            // weight(1f) gives the text all the width left over by the image and the switch, which
            // pushes the switch to the end.
            val textModifier = Modifier.weight(1f)
            Text(
                text = textButton,
                modifier = if (painterOn != null) {
                    textModifier.padding(horizontal = betweenSpacing)
                } else {
                    textModifier
                },
                color = ThemeLocals.current.textColor,
                style = textStyle,
            )
            ToggleSwitch(
                checked = isChecked.value,
                onCheckedChange = {
                    if (isEnabled) {
                        isChecked.value = it
                        onCheckedChanged(it)
                    }
                },
            )
        }
    }
}
