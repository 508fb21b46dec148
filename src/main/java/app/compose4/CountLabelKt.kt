/*
 * Renders a count as a check icon followed by the count formatted into R.string.times, so a count
 * of 3 fills that resource with 3. Arrangement.End keeps the label at the row's trailing edge.
 */
@file:JvmName("CountLabelKt")

package app.compose4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import colors.AppColors
import app.ui.dimens11.Dimens
import com.talratix.guarda.R

@Composable
fun showCount(count: Int) {
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the icon gets the title color, through colorFilter; the text keeps IconText's
        // default color because no color is passed.
        IconText(
            icon = R.drawable.ic_check,
            text = stringResource(R.string.times, count),
            colorFilter = ColorFilter.tint(AppColors.current.titleText),
            spacing = Dimens.Small
        )
    }
}
