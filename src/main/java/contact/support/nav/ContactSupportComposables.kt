package contact.support.nav

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.navigation18.ActivityNavigationObserver
import app.topnav.TopNavigationHost
import ui.topnav.TopNavigationConfigs

/**
 * Hosts the form below a top navigation bar titled [stringResId]; onAction, while enabled, becomes
 * the bar's action.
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
    // The bar's action (onAction) closes the form; the form is drawn below the bar.
    Column(modifier) {
        TopNavigationHost(
            topNavigationConfigs = TopNavigationConfigs.Factory.createWithActions(
                title = stringResource(stringResId),
                onActionClick = onAction.takeIf { isEnabled },
            ),
        )
        content()
    }
}
