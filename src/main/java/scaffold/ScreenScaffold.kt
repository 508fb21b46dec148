package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen's content over the height its bottom bar leaves, the bar under it. */
@Composable
fun ScreenScaffold(modifier: Modifier = Modifier, bottomBar: @Composable () -> Unit = {}, content: @Composable () -> Unit) {
    Column(modifier = modifier) {
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) { content() }
        bottomBar()
    }
}
