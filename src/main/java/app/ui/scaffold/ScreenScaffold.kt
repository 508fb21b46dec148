package app.ui.scaffold

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.topnav.TopNavigationScreen
import ui.topnav.TopNavigationConfigs

/**
 * A screen laid out as its top bar (from [topBar]), the content below it taking the remaining
 * height, and the bottom bar under the content.
 */
@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    topBar: TopNavigationConfigs,
    bottomBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier) {
        TopNavigationScreen(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            topNavigationConfig = topBar,
            content = content,
        )
        bottomBar()
    }
}
