package app.ui.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens

/** One option of a question: its [text] beside a mark that shows it [selected]; a tap hands [option] to [onClick]. */
@Composable
fun <T> OptionRow(option: T, selected: Boolean, onClick: (T) -> Unit, text: String) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick(option) }.padding(horizontal = Dimens.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = { onClick(option) })
        Text(text = text, color = ThemeLocals.LocalColors.current.textPrimary,
            style = ThemeLocals.LocalTypography.current.bodyMedium)
    }
}
