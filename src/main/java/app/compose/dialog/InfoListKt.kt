/*
 * Renders detail items side by side in one row, each as a localized string resource. Where an item
 * has a value, that value is formatted into the string.
 */
package app.compose.dialog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import exercise.info.ExerciseAdditionalInfoItem

@Composable
fun renderInfoItem(
    item: ExerciseAdditionalInfoItem,
) {
    val value = item.value
    val format = item.infoRes
    // With a non-null value, the resource is treated as a format string; for example, value 3 with
    // "%d min" gives "3 min". A null value shows the resource text unchanged.
    val infoText = value?.let { stringResource(format, it) }
        ?: stringResource(format)

    Text(
        text = infoText,
        color = ThemeLocals.colors.current.textColor,
        style = ThemeLocals.typography.current.bodySmall
    )
}

@Composable
fun InfoList(
    infoItems: List<ExerciseAdditionalInfoItem>,
) {
    Row {
        infoItems.forEach {
            renderInfoItem(it)
            // The 16dp spacer follows every item, including the last one.
            Spacer(modifier = Modifier.width(Dimens.sizeSixteen))
        }
    }
}
