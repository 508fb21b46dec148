/*
 * Draws one weekly-report session metric as a card: a circular type icon, the title, this week's
 * value and an optional last-week value, each formatted by its unit through formatValue. A
 * per-card alpha animation fades the cards in one after another while revealed is false, and fades
 * them all out at once when it turns true.
 */
package weekly.report.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals
import com.talratix.guarda.R
import com.talratix.guarda.weekly.progress.report.ui.sessions.SyteNixSessionUnit
import kotlinx.coroutines.delay
import sessioncard.SyteNixSessionCardItem

/**
 * One of the sessions page's metrics: its icon, its title, this week's value and, when there is one, last week's.
 * The cards come in one after another, and go together once the page ends ([revealed]).
 */
@Composable
fun SessionCard(
    revealed: Boolean,
    index: Int,
    count: Int,
    item: SyteNixSessionCardItem,
) {
    val alpha = remember { Animatable(0f) }
    // Restarts whenever revealed changes and cancels a running delay or fade, so a card that has
    // not appeared yet goes straight into the fade-out.
    LaunchedEffect(revealed) {
        if (revealed) {
            // There is no delay here, so every card fades out together.
            alpha.animateTo(0f, tween(550))
        } else {
            // Staggers the fade-in by index: index 2 of 4 waits 250 + 1100 / 4 = 525 ms, and the
            // last card of any count starts before 800 ms. Count is raised to at least 1, so a
            // count of zero cannot divide by zero.
            delay(250L + 550L * index / count.coerceAtLeast(1))
            alpha.animateTo(1f, tween(550))
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer { this.alpha = alpha.value }
            .background(ThemeLocals.colors.current.backgroundSecondary, ThemeLocals.shapes.current.card)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(40.dp).background(item.sessionType.getBackgroundColor(), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Image(painterResource(item.sessionType.sessionImageRes), contentDescription = null, modifier = Modifier.size(24.dp))
        }
        // The weight takes the leftover width and pushes the last-week text to the row's end.
        Column(modifier = Modifier.padding(start = 12.dp).weight(1f)) {
            Text(
                text = stringResource(item.titleResId),
                color = ThemeLocals.colors.current.textSecondary,
                style = ThemeLocals.typography.current.bodySmall,
            )
            Text(
                text = formatValue(item.values.values.current, item.values.sessionUnit),
                color = ThemeLocals.colors.current.textPrimary,
                style = ThemeLocals.emphasisTypography.current.titleSmall,
            )
        }
        // Without a comparison value, nothing is drawn after the column.
        item.values.values.comparison?.let { lastWeek ->
            Text(
                text = stringResource(R.string.weekly_report_last_week, formatValue(lastWeek, item.values.sessionUnit)),
                color = ThemeLocals.colors.current.textSecondary,
                style = ThemeLocals.typography.current.bodySmall,
            )
        }
    }
}

/** A value in its unit: a count as it is, a time in minutes, a performance in percent. */
@Composable
private fun formatValue(value: Int, unit: SyteNixSessionUnit): String = when (unit) {
    SyteNixSessionUnit.NUMBER -> value.toString()
    // Minutes and percentages go through format strings that take the value as their argument,
    // while a count is just its decimal digits.
    SyteNixSessionUnit.TIME -> stringResource(R.string.weekly_report_minutes, value)
    SyteNixSessionUnit.PERCENTAGE -> stringResource(R.string.weekly_report_percentage, value)
}
