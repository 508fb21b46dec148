/*
 * Shows earned badges in a confirm dialog whose visibility follows the shared
 * `modalComponentState.visible` flag. `showBadgeModal` wraps `ConfirmDialog` in
 * `AnimatedVisibility` and passes `showBadgeList` as its content. `showBadgeList` owns the pager
 * state and stacks three parts: a count header, the badge pager and, for multiple badges, a page
 * indicator. The pager forwards seen-marking and animation-status callbacks to the caller.
 * `ShowBadgeCount` treats `position` as a string resource id and formats the badge count into it.
 */
package app.ui.badge

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.badges.BadgesPager
import app.badges.PagerIndicator
import app.compose.screen.ThemeLocals
import app.ui.dialog.ConfirmDialog
import app.ui.dimens11.Dimens
import domain.badges.LastBadgeAchieved
import modal.ModalComponentState

@Composable
fun showBadgeModal(
    modalComponentState: ModalComponentState,
    position: Int,
    badgeValue: Int?,
    badges: List<LastBadgeAchieved>,
    onPrimaryButtonClick: () -> Unit,
    onMarkBadgeAsSeen: (Int) -> Unit,
    updateBadgeAnimationStatus: (LastBadgeAchieved) -> Unit
)  {

    AnimatedVisibility(
            visible = modalComponentState.visible.value,
        ) {
            val text = stringResource(R.string.description_badge_earned_congratulations)
            // Keyed on the callback and the state holder, so the lambda is rebuilt only when one
            // of them changes. It runs the caller's action first and then clears `visible`, which
            // makes `AnimatedVisibility` animate the dialog out.
            val onConfirm = remember(onPrimaryButtonClick, modalComponentState) {
                {
                    onPrimaryButtonClick()
                    modalComponentState.visible.value = false
                }
            }
            // Runs the same two steps as `onConfirm`, so dismissing also triggers
            // `onPrimaryButtonClick` before hiding the modal.
            val onDismiss = remember(onPrimaryButtonClick, modalComponentState) {
                {
                    onPrimaryButtonClick()
                    modalComponentState.visible.value = false
                }
            }
            ConfirmDialog(
                text = text,
                onConfirm = onConfirm,
                content = {
                    showBadgeList(
                        position,
                        badgeValue,
                        badges,
                        onMarkBadgeAsSeen,
                        updateBadgeAnimationStatus
                    )
                },
                onDismiss = onDismiss,
            )
        }
}
@Composable
fun showBadgeList(
    position: Int,
    badgeValue: Int?,
    badges: List<LastBadgeAchieved>,
    onMarkBadgeAsSeen: (Int) -> Unit,
    updateBadgeAnimationStatus: (LastBadgeAchieved) -> Unit
)  {
    // The page count is a lambda read by the pager, so a different `badges` size is picked up on
    // recomposition. An empty list gives zero pages, and the pager always starts on the first
    // badge.
    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { badges.size }
    )

    Column(
        modifier = Modifier.wrapContentHeight(),
        horizontalAlignment = Alignment.Start,
    ){

        // `position` is forwarded as a string resource id, not a pager index.
        ShowBadgeCount(badgeValue, position)

        BadgesPager(
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            badges = badges,
            pagerState = pagerState,
            resizeImage = true,
            onMarkSeen = onMarkBadgeAsSeen,
            onStatusUpdate = updateBadgeAnimationStatus,

            )
        // The indicator appears only for two or more badges. With one badge there is a single
        // page, so no dots are drawn.
        if (badges.size > 1) {
            PagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = Dimens.sizeSixteen)
            )
        }
    }
}

@Composable
fun ShowBadgeCount(badgeCount: Int?, position: Int) {
    // A null `badgeCount` is replaced by an empty string as the format argument. For example, a
    // count of 3 is formatted into the resource whose id is `position`.
    Text(
        text = stringResource(position, badgeCount ?: ""),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.sizeSixteen),
        color = ThemeLocals.colors.current.textPrimary,
        textAlign = TextAlign.Center,
        style = ThemeLocals.typography.current.titleSmall,
    )
}
