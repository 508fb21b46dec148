package app.ui.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.dimens11.Dimens

/** The rounded top edge of a sheet or card in [color], with its [handle] centred on it when given. */
@Composable
fun SheetTopEdge(modifier: Modifier, handle: (@Composable () -> Unit)?, color: Color) {
    val corner = Dimens.sheetCornerSize
    Box(
        modifier = modifier.fillMaxWidth().background(color, RoundedCornerShape(topStart = corner, topEnd = corner)),
        contentAlignment = Alignment.Center,
    ) {
        handle?.invoke()
    }
}
