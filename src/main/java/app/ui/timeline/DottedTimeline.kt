package app.ui.timeline

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals.LocalAppColors

/** A dotted vertical line down the middle of its space: a part of a timeline not yet reached. */
@Composable
fun DottedTimeline(modifier: Modifier) {
    val color = LocalAppColors.current.neutral
    Canvas(modifier.fillMaxWidth()) {
        val dot = 2.dp.toPx()
        drawLine(color, Offset(size.width / 2, 0f), Offset(size.width / 2, size.height), dot,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dot, dot * 2)))
    }
}
