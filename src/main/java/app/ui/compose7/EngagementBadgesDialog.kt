/*
 * Shows the engagement badges screen across its available space, with a top navigation bar titled
 * from the badge dialog string and the badge list as content.
 */
package app.ui.compose7

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.topnav.TopNavigationHost
import ui.topnav.TopNavigationConfigs

@Composable
fun showEngagementBadges(
    modifier: Modifier = Modifier,
    engagementBadges: List<EngagementBadge>,
    onGoToStoreOrBadgeCollectionButtonClick: (EngagementBadge) -> Unit,
    onCloseButtonClick: () -> Unit,
    onUpdateBadgeAnimationStatus: (EngagementBadge) -> Unit,
) {
    // The caller's modifier gets fillMaxSize appended.
    Box(modifier = modifier.fillMaxSize()) {
        val topNavigationConfig = TopNavigationConfigs.Factory.createDefault(
            anchor = stringResource( R.string.badge_dialog_title)
        )

        // Arguments go to EngagementBadgesContent by position, so the animation-status callback
        // must stay before the store-or-collection callback to match that function's parameter
        // order.
        TopNavigationHost(
            configs = topNavigationConfig,
            content = {
                EngagementBadgesContent(
                    engagementBadges,
                    onUpdateBadgeAnimationStatus,
                    onGoToStoreOrBadgeCollectionButtonClick,
                    onCloseButtonClick
                )
            }
        )
    }
}
