/*
 * Lays out the badge collection screen. BadgeScreen reads the view model state once per
 * composition and shows either a loading screen or BadgeList, which puts every category into a
 * single lazy-list item through BadgeGroups. Each category gets a header with its achieved/total
 * count and a rounded card whose FlowRow holds one BadgeIcon per badge. Badge taps travel back up
 * as callbacks into the view model's bottom-sheet and error-toast methods. A confirmation message
 * for the last clicked badge is composed alongside the list.
 */
package app.badges8

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.badges.dimens.BadgeDimens
import app.badges3.Badge
import app.badges3.BadgeCategory
import app.badges7.BadgesListUIState as BadgesListUiState
import app.badges.mapping.toIconRes
import app.badges.mapping.toTitle
import app.badges6.BadgesScreen
import app.badges6.provideBadgesViewModel
import androidx.compose.foundation.layout.statusBarsPadding
import app.badges7.BadgesListViewModel
import app.content.LoadingScreen
import extensions.orZero
import app.system.events.SystemEventEffect
import app.ui.badge2.BadgeComposables
import app.ui.dimens11.Dimens
import app.ui.resources.getStringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography

/**
 * Flows a category's badges into rows that wrap when the width runs out. index is the category's
 * position and is passed unchanged to each icon.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BadgeGroupCard(
    category: BadgeCategory,
    index: Int,
    onShowBottomSheet: (Badge) -> Unit,
    onShowErrorToast: () -> Unit
) {
    FlowRow(
        modifier = Modifier
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingTinyAlias),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
    ) {
        // A null badgesList leaves the row empty.
        category.badgesList?.forEach { badge ->
            BadgeIcon(badge, index, onShowBottomSheet, onShowErrorToast)
        }
    }
}

/**
 * Title and achieved/total text sit side by side in one vertically centred row, title first.
 */
@Composable
fun BadgeGroupHeader(title: String, achievedPerTotalText: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Start,
            style = LocalAppTypography.current.titleSmall,
        )
        Text(
            text = achievedPerTotalText,
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Start,
            style = LocalAppTypography.current.bodySmall,
        )
    }
}

@Composable
fun BadgeScreen(
    viewModel: BadgesListViewModel,
    lazyListState: LazyListState
) {
    // One snapshot of the state feeds the list, the confirmation message and the toast click
    // callback below.
    val uiState = viewModel.state.value
    if (uiState.isLoading) {
        // The negative y offset lifts the loading screen by sizeSixteen.
        LoadingScreen(modifier = Modifier.offset(y = -(Dimens.sizeSixteen)))
    } else {
        BadgeList(
            uiState,
            lazyListState,
            { badge -> viewModel.showBottomSheet(badge) },
            { viewModel.showBadgeDetailsErrorToast() }
        )
    }

    // Composed outside the if/else, so this effect, keyed by "updateBadgesListAction" with
    // updateBadgesList as its action, is present in both the loading and the loaded state.
    SystemEventEffect("updateBadgesListAction") { viewModel.updateBadgesList() }

    // Always composed. Its icon, title and badge all come from lastClickedBadge, and onToastClick
    // gets the same uiState snapshot that was read above.
    BadgeComposables.ConfirmationMessage(
        null,
        viewModel.badgeToastState,
        uiState.lastClickedBadge.toIconRes(),
        uiState.lastClickedBadge.toTitle(),
        uiState.lastClickedBadge,
        { viewModel.onToastClick(uiState) },
        { viewModel.onCloseClick() }
    )
}

@Composable
fun BadgeList(
    uiState: BadgesListUiState,
    lazyListState: LazyListState,
    onShowBottomSheet: (Badge) -> Unit,
    onShowErrorToast: () -> Unit,
) {

    // The list holds just one item containing every group, so the groups are not laid out lazily
    // one by one. lazyListState still lets the caller keep and control the scroll position.
    LazyColumn(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(horizontal = BadgeDimens.screenPadding)
            .fillMaxSize(),
        state = lazyListState,
    ) {
        item {
            BadgeGroups(uiState = uiState, onShowBottomSheet = onShowBottomSheet, onShowErrorToast = onShowErrorToast)
        }
    }

}

@Composable
fun BadgeGroups(uiState: BadgesListUiState, onShowBottomSheet: (Badge) -> Unit, onShowErrorToast: () -> Unit) {
    // A null categories list draws nothing. The count text is achieved badges over all badges, so
    // a category with 5 badges, 2 of them achieved, shows "2/5".
    uiState.badgesCategoriesList?.let { categories ->
        categories.forEachIndexed { index, category ->
            Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
            BadgeGroupHeader(
                title = category.name.getStringResource(),
                achievedPerTotalText = "${(category.badgesList?.count { it.achieved }).orZero()}/${(category.badgesList?.size).orZero()}"
            )
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
            // The Box paints the card background in the medium shape, and the inner Column adds
            // padding so the badges stay off the card edges.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = LocalAppColors.current.cardBackground,
                        shape = LocalAppShapes.current.medium
                    )
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = Dimens.spacingMedium, vertical = Dimens.spacingTinyAlias)
                ) {
                    BadgeGroupCard(category, index, onShowBottomSheet, onShowErrorToast)
                }
            }
            Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
        }
    }
}

/**
 * One badge of a category: its picture and name (each with its own view model); a tap loads its details, which
 * [onShowBottomSheet] shows, or [onShowErrorToast] when they can't be had. [index] is its category's position.
 */
@Composable
fun BadgeIcon(
    badge: Badge,
    index: Int,
    onShowBottomSheet: (Badge) -> Unit,
    onShowErrorToast: () -> Unit,
) {
    // Each badge gets its own view model from provideBadgesViewModel, built from the badge and the
    // fixed id "badges_collection". The padding and size values use the fully qualified
    // app.dimens.BadgeDimens, which is a different object from the imported
    // app.badges.dimens.BadgeDimens.
    BadgesScreen(
        viewModel = provideBadgesViewModel(badge = badge, badgeId = "badges_collection"),
        topPadding = app.dimens.BadgeDimens.IconSize,
        startPadding = app.dimens.BadgeDimens.Spacing,
        endPadding = app.dimens.BadgeDimens.Spacing,
        iconSize = app.dimens.BadgeDimens.Spacing,
        onShowBottomSheet = onShowBottomSheet,
        onShowErrorToast = onShowErrorToast,
    )
}
