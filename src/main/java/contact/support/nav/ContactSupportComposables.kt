package contact.support.nav

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.navigation18.ActivityNavigationObserver
import topbar.TopNavigationConfig
import topnav.TopNavigationHost
import topnav.measureTopBarPadding

/**
 * Hosts the form inside a top navigation bar whose height is measured from the scroll state, so it
 * follows scrolling. The form fills the left item slot, and onAction becomes the bar's actions.
 */
@Composable
fun supportButton(
    modifier: Modifier,
    stringResId: Int = 2131958156,
    observer: ActivityNavigationObserver,
    scrollState: ScrollState,
    isEnabled: Boolean,
    onAction: () -> Unit,
    content: @Composable () -> Unit,
) {
    TopNavigationHost(
        modifier = modifier,
        configuration = TopNavigationConfig.createWithActions(
            title = stringResource(stringResId),
            enabled = isEnabled,
            height = measureTopBarPadding(scrollState = scrollState),
            actions = onAction,
        ),
        leftItem = content,
    )
}
