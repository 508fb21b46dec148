package app.ui.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.pair.noRippleClickable
import app.ui.components4.ColoredBox
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import com.talratix.guarda.domain.WeekDay

/**
 * Weekday chip showing a label above either a loading placeholder or a progress indicator.
 *
 * @param modifier Modifier for the chip; made clickable when [onWeekDayClicked] is set.
 * @param day The weekday passed to [onWeekDayClicked].
 * @param text The label to display.
 * @param currentDay Whether the label gets a highlighted background and the selected text color.
 * @param selectedDay Whether the label gets a border.
 * @param progress Progress passed to the progress indicator.
 * @param progressSize Progress size passed to the progress indicator.
 * @param isLoading Whether to show the loading placeholder instead of the progress indicator.
 * @param isCompleted Completion state passed to the progress indicator.
 * @param onWeekDayClicked Called with [day] when the chip is clicked.
 */
@Composable
internal fun WeekDayChip(
    modifier: Modifier,
    day: WeekDay? = null,
    text: String,
    currentDay: Boolean,
    selectedDay: Boolean,
    progress: Float?,
    progressSize: Float?,
    isLoading: Boolean,
    isCompleted: Boolean?,
    onWeekDayClicked: ((WeekDay?) -> Unit)? = null
) {
    // Without a callback the chip gets no click handling at all.
    Column(
        modifier = if (onWeekDayClicked != null) modifier.noRippleClickable { onWeekDayClicked(day) } else modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.sizeEight),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Background and border are independent, so a day that is both current and selected gets
        // the fill and the border together.
        var boxModifier: Modifier = Modifier.fillMaxWidth()
        if (currentDay) {
            boxModifier = boxModifier.background(LocalAppColors.current.chipHighlight, LocalAppShapes.current.small)
        }
        if (selectedDay) {
            // Added after the background, so the border is drawn over the fill.
            boxModifier = boxModifier.border(
                Dimens.borderWidth,
                LocalAppColors.current.chipHighlight,
                LocalAppShapes.current.small
            )
        }
        // Padding comes after background and border, so both span the padded area around the label
        // rather than hugging the text.
        Box(
            modifier = boxModifier.padding(vertical = Dimens.sizeFour),
            contentAlignment = Alignment.Center
        ) {
            // Only currentDay changes the text color; selectedDay affects just the border.
            Text(
                text = text,
                color = if (currentDay) LocalAppColors.current.chipSelectedText else LocalAppColors.current.chipText,
                style = LocalAppTypography.current.bodySmall
            )
        }
        // While loading, progress, progressSize and isCompleted are ignored.
        if (isLoading) {
            ColoredBox(
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.loadingColor,
            )
        } else {
            StatusIcons.drawProgress(
                progress = progress,
                progressSize = progressSize,
                isCompleted = isCompleted
            )
        }
    }
}
