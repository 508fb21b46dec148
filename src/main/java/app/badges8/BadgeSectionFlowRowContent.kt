/*
 * Renders one badge category as the body of a flow row, placing one fixed-size, test-tagged box
 * per badge, each holding a badge view with its own view model. The class stands in for a
 * composable FlowRowScope lambda, so the flow row calls invoke with its scope. The category, its
 * index and both callbacks are set at construction and shared by every cell.
 */
package app.badges8

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.badges3.Badge
import app.badges3.BadgeCategory
import app.badges6.BadgesScreen
import app.badges6.provideBadgesViewModel
import app.pair.format
import app.pair.testTagged
import app.ui.dimens11.Dimens
import dimens.BadgeDimens

class BadgeSectionFlowRowContent(
    val section: BadgeCategory,
    val sectionIndex: Int,
    val onBadgeClick: (Badge) -> Unit,
    val onAction: () -> Unit
) : @Composable FlowRowScope.() -> Unit {

    @Composable
    override fun invoke(
        flowRowScope: FlowRowScope
    ) {
        // A null badgesList emits nothing. The tag joins sectionIndex with the zero-based badge
        // index, so cells in different sections or positions get different tags.
        section.badgesList?.forEachIndexed { index, badge ->
            Box(
                modifier = Modifier
                    .testTagged(
                        tag = format(
                            "badges_screen_section_%1d_badge_%1d",
                            sectionIndex,
                            index
                        )
                    )
                    .size(BadgeDimens.badgeSize)
            ) {
                // Each cell requests its view model with the current badge and the fixed component
                // key "badges_collection", and gets the same click and action callbacks.
                BadgesScreen(
                    viewModel = provideBadgesViewModel(
                        badge = badge,
                        viewModelComponent = "badges_collection"
                    ),
                    size = BadgeDimens.sectionSpacing,
                    contentPadding = PaddingValues(
                        all = Dimens.spacingNone
                    ),
                    shadowAlpha = Dimens.spacingNone,
                    padding = Dimens.sizeEight,
                    blurRadius = Dimens.spacingNone,
                    onBadgeClick = onBadgeClick,
                    unlockNewBadgeButtonOnClick = onAction
                )
            }
        }
    }
}
