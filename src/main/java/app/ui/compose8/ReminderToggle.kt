/*
 * Draws the repeat toggle as a row holding a switch and its localized label. The caller owns the
 * checked value and updates it through onCheckedChange. When disabled, the whole row is drawn at
 * 40% opacity.
 */
package app.ui.compose8

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.ui.composables.ToggleSwitch
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens

@Composable
fun ReminderToggle(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // The alpha is applied to the Row, so the switch and its label are dimmed together.
    val finalModifier = if (enabled) modifier.fillMaxWidth() else modifier.fillMaxWidth().alpha(0.4f)

    Row(
        modifier = finalModifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.sizeEight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // enabled is passed to ToggleSwitch as well as used for dimming, so the locked look and
        // the switch's enabled flag stay in step.
        ToggleSwitch(
            checked = checked,
            enabled = enabled,
            onCheckedChange = onCheckedChange
        )

        // The label is the same for every card; only the switch's appearance depends on checked.
        Text(
            text = stringResource(R.string.reminder_repeat),
            color = ThemeLocals.colors.current.textColor,
            style = ThemeLocals.smallTypography.current.bodySmall
        )
    }
}
