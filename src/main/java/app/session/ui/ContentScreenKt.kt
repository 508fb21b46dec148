/*
 * Draws the discovery home screen from a MoveDiscoveryViewModel. A gradient placeholder and the
 * system bar effect are emitted first, then either a loading screen or a pull-to-refresh session
 * detail view built from the current MoveDiscoveryUiState. Detail-view actions and dialog buttons
 * are routed back to view model methods, while the tracking link is opened through
 * openTrackingLink.
 */
package app.session.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import app.compose.screen.ThemeLocals
import app.content.LoadingScreen
import app.health.MoveDiscoveryUiState
import app.health.MoveDiscoveryViewModel
import app.inappmessage.InAppMessageDialog
import app.ui.components4.PullRefreshBox
import app.ui.support.SystemBarsEffect
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.unit.dp

@Composable
fun ShimmerPlaceholder() {
    val colors          = ThemeLocals.localAppColors.current
    val backgroundColor = colors.background
    val fillMaxSize     = Modifier.fillMaxSize()
    Box(fillMaxSize.background(backgroundColor, RectangleShape)) {
        // The strip is HEADER_HEIGHT tall. Brush.linearGradient without offsets runs from the
        // top-left to the bottom-right corner, reaching plain background at 48% of that diagonal.
        Box(
            Modifier.fillMaxWidth(1.0f).height(HEADER_HEIGHT)
                .background(Brush.linearGradient(0.0f to colors.backgroundHighlight, 0.48f to backgroundColor))
        )
        // Drawn after the header strip, so it lies over it: transparent down to 30% of the full
        // height, then fully background colour from 44% onward.
        Box(fillMaxSize.background(Brush.verticalGradient(0.3f to Color.Transparent, 0.44f to backgroundColor)))
    }
}


@Composable
fun HomeContent(viewModel: MoveDiscoveryViewModel, isRefreshing: Boolean) {
    val context = LocalContext.current
    // Reading state.value during composition makes this recompose whenever the view model
    // publishes a new state.
    val uiState = viewModel.state.value as MoveDiscoveryUiState
    SystemBarsEffect()
    ShimmerPlaceholder()

    Box(modifier = Modifier.fillMaxSize().statusBarsPadding()
    ) {
        // While loading, neither the detail view nor the in-app message dialog is composed.
        if (uiState.isLoading) {
            LoadingScreen()

        } else {
            // The content is the discovery checklist (R8 merged its lambda with other screens' in
            // app.member.ui.StickyFooterLambda, kind 2).
            PullRefreshBox(
                refreshing = isRefreshing,
                onRefresh  = viewModel::onRefresh,
            ) {
                // The tracking callback does nothing when belreVel or its trackingLink is null.
                SessionDetailScreen(
                    uiState.memberName, uiState.trainerName, uiState.belreVel, uiState.trainerThumbnailUrl,
                    uiState.trainerHypeVideoUrl, uiState.isVideoModalVisible, uiState.hasHighlightedItem,
                    uiState.whatsNextSectionItems, uiState.highlightedItem,
                    { uiState.belreVel?.trackingLink?.let { openTrackingLink(context, it) } },
                    viewModel::onActionableItemClick,
                    viewModel::onTrainerVideoDismiss,
                )
            }

            val inAppMessage = uiState.inAppMessage
            // Composed after PullRefreshBox in the same Box, so the dialog sits above the content,
            // and only while the state holds a message.
            if (inAppMessage != null) {
                InAppMessageDialog(inAppMessage, viewModel::onInAppMessageButtonClick)
            }
        }
    }
}

private val HEADER_HEIGHT = 240.dp

/** The kit's tracking page, in the browser. */
private fun openTrackingLink(context: android.content.Context, link: String) {
    // Uri.parse does not validate its input, so the link string is passed to the system unchanged.
    context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link)))
}
