package app.orders.status

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.alsarel.AlsaRelUiState
import app.alsarel.ProgramEndViewModel
import app.alsarel.content.ProgramEndContent
import app.belrevel.BelreVelStatusConfig
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.topnav.TopNavigationScreen
import app.topnav.config.TopNavigationConfig
import app.ui.dimens11.Dimens
import app.ui.image.ImagePlaceholder
import app.ui.image.NetworkImage
import app.ui.toast.CustomToast
import app.ui.components4.ToastDataConfig

/**
 * Composable content blocks for several screens; [kind] selects the block and how
 * [first] and [second] are read.
 */
class StatusContentLambda(val kind: Int, val first: Any?, val second: Any?) {

    /**
     * The receiver's type depends on kind: 0 expects a BoxWithConstraintsScope, 1 ignores it, and
     * any other kind expects PaddingValues. The casts of first, second and receiver throw
     * ClassCastException if they don't match kind.
     */
    @Composable
    operator fun invoke(receiver: Any?) {
        when (kind) {
            // The first value is used as the image URL, not as text.
            0 -> {
                val label = first as String
                val config = second as BelreVelStatusConfig
                with(receiver as BoxWithConstraintsScope) {
                    // This equals the image's rendered height, because the image fills the width
                    // at aspect ratio 2.1. For example, a width of 420dp gives an image height of
                    // 200dp.
                    val imageHeight = maxWidth / 2.1f
                    NetworkImage(
                        modifier = Modifier.fillMaxWidth().aspectRatio(2.1f),
                        url = label,
                        placeholder = ImagePlaceholder.Shimmer,
                        shape = LocalAppShapes.current.cardShape,
                        contentScale = ContentScale.Crop,
                    )
                    // Details overlap the lower edge of the image
                    OrderDetails(
                        Modifier.fillMaxWidth().padding(top = imageHeight - Dimens.itemSpacing),
                        config,
                    )
                }
            }
            // User scrolling is disabled, so the page changes only when pagerState is driven from
            // code.
            1 -> {
                val pagerState = first as PagerState
                // The page index from the pager is passed straight through to the caller's
                // content.
                val pageContent = second as @Composable (Int) -> Unit
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                    userScrollEnabled = false,
                ) { page ->
                    pageContent(page)
                }
            }
            else -> {
                val viewModel = first as ProgramEndViewModel
                val uiState = second as AlsaRelUiState
                val paddingValues = receiver as PaddingValues
                val title = stringResource(2131969618)
                TopNavigationScreen(
                    modifier = Modifier.padding(paddingValues),
                    topBar = TopNavigationConfig.create(
                        backgroundColor = LocalAppColors.current.screenBackground,
                        title = title,
                        onBackClick = viewModel::onBackClicked,
                    ),
                    content = { ProgramEndContent(viewModel, uiState) },
                )
                // The toast is shown only while the state holds a toast with a message resource.
                // It takes the same padding as the screen, and dismissing it goes back to the view
                // model.
                val toastMessage = uiState.toast?.messageRes
                if (toastMessage != null) {
                    CustomToast(
                        modifier = Modifier.fillMaxWidth().padding(paddingValues),
                        data = ToastDataConfig(
                            messageRes = toastMessage,
                            variant = uiState.toastVariant,
                            action = uiState.toastAction,
                        ),
                        onDismiss = viewModel::onToastDismissed,
                    )
                }
            }
        }
    }
}
