/*
 * Draws a heart-rate summary: a header with a label and a history link, above two equal-width
 * cells for the tap count and the last reading. HeartRateSummary builds the header from
 * HeartRateHistoryLink and passes it onSummaryClick. The second cell gets a remembered click
 * action that may be null. The first cell is always disabled and never clickable. Only the second
 * cell's enabled state and action change with the enabled flag and the selected day.
 */
package activities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.R
import com.talratix.guarda.domain.WeekDay
import components.showText
import app.ui.dimens11.Dimens
import app.onboarding.ui.AppUtils
import modifiers.onClick
import app.compose.screen.ThemeLocals
import app.domain.activity.WeekDayHelper
import widgets.drawIconLabelRow

@Composable
fun HeartRateSummary(
    enabled: Boolean,
    selectedWeekDay: WeekDay,
    tapCount: Int,
    heartRateAvg: String,
    onSummaryClick: () -> Unit,
    onHeartRateHistory: () -> Unit
) {
    // The last reading row is not clickable on such a day unless it is enabled.
    val heartRateAction: (() -> Unit)? = remember(selectedWeekDay, enabled, onHeartRateHistory) {
        // Recomputed whenever selectedWeekDay, enabled or onHeartRateHistory changes.
        if (!WeekDayHelper.isToday(selectedWeekDay) || enabled) {
            onHeartRateHistory
        } else {
            // Reached only when the selected day is today and enabled is false. For example, today
            // with enabled false gives null, while any other day with enabled false still gives
            // onHeartRateHistory.
            null
        }
    }

    // Sizing the column to its maximum intrinsic height bounds the row's height. The fillMaxHeight
    // cells then stretch to one shared height instead of each wrapping its own text.
    Column(
        modifier = Modifier.height(IntrinsicSize.Max),
        verticalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen),
        horizontalAlignment = Alignment.Start
    ) {
        HeartRateHistoryLink(onSummaryClick)
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen),
            verticalAlignment = Alignment.Top
        ) {
            // Shows tapCount through AppUtils.toStringIfPositive, passed through the parameter
            // named heartRateAvg, and uses textColor rather than iconColor.
            drawIconLabelRow(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                isEnabled = false,
                painter = R.drawable.ic_heart_activated,
                stringRes = R.string.heart_rate,
                contentDescription = R.string.heart_icon_description,
                heartRateAvg = AppUtils.toStringIfPositive(tapCount),
                textColor = ThemeLocals.colors.current.textColor,
                onClick = null
            )
            // Shows the heartRateAvg string unchanged and takes heartRateAction as its handler.
            drawIconLabelRow(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                isEnabled = enabled,
                painter = R.drawable.ic_heart_default,
                stringRes = R.string.last_heart_rate_reading,
                contentDescription = R.string.last_heart_rate_icon_description,
                heartRateAvg = heartRateAvg,
                textColor = ThemeLocals.colors.current.iconColor,
                onClick = heartRateAction
            )
        }
    }
}

/**
 * The label keeps its natural width, and the weighted inner row takes the rest of the width,
 * centring the link text and arrow within it.
 */
@Composable
fun HeartRateHistoryLink(onSummaryClick: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        showText(
            label = stringResource(R.string.my_heart_rate)
        )
        // The onClick helper from modifiers wraps the weighted modifier with onSummaryClick, so
        // the click is attached to this inner row rather than to the label.
        Row(
            modifier = onClick(
                modifier = Modifier.weight(1f),
                onClick = onSummaryClick
            ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.see_history),
                color = ThemeLocals.colors.current.linkColor,
                style = ThemeLocals.typography.current.bodySmall
            )
            // A null contentDescription makes the arrow decorative for accessibility, since the
            // see_history text beside it names the action.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.padding(start = Dimens.sizeEight),
                tint = ThemeLocals.colors.current.linkColor
            )
        }
    }
}
