/*
 * Draws the screen's top navigation bar inside the scaffold padding, with a fixed title string, a
 * bar height derived from the scroll state, and the back action wired into both the config and the
 * title content.
 */
package app.profile.edit

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.injection.ComposeLambda
import ui.topnav.TopNavigationConfigs
import app.topnav.TopNavigationComposables

@Composable
fun ScaffoldContent(
    scrollState: ScrollState,
    onBackClick: () -> Unit,
    paddingValues: PaddingValues
) {
    val paddingModifier = Modifier.padding(paddingValues)
    val topBarHeight = TopNavigationComposables.measureTopBarHeight(scrollState)
    val title = stringResource(2131967130)

    // onBackClick reaches both the config's back action and the ComposeLambda built for
    // titleContent.
    TopNavigationComposables.TopNavigationHost(
        modifier = paddingModifier,
        config = TopNavigationConfigs.Factory.createWithActions(
            topBarHeight = topBarHeight,
            title = title,
            onBackClick = onBackClick
        ),
        titleContent = ComposeLambda(onBackClick, 5)
    )
}
