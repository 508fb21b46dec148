/*
 * Wraps two unrelated composable blocks behind one invoke call, chosen by kind and fed by untyped
 * constructor values. Kind 1 shows a pager whose pages come from a lambda passed as second. Every
 * other kind builds a screen with a top bar and ProgramEndContent from a view model and UI state,
 * then adds a toast when the state holds one. Callers must pair kind with the matching argument
 * types.
 */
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
     * The receiver's type depends on kind: 1 ignores it, and any other kind expects PaddingValues
     * (kind 0, the kit status card's image, is not handled here: ItemLabel calls OrderInfo's ImageWithDetails). The casts of first, second and receiver throw
     * ClassCastException if they don't match kind.
     */
    @Composable
    operator fun invoke(receiver: Any?) {
        // Only kind 1 is matched explicitly, so every other value, 0 included, takes the else
        // branch and its casts.
        when (kind) {
            1 -> {
                val pagerState = first as PagerState
                val pageContent = second as @Composable (Int) -> Unit
                // With userScrollEnabled false the user can't swipe, so pages change only when the
                // caller drives pagerState; each page index is passed straight to the lambda.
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
                // Only this branch reads the receiver, and the same padding insets both the screen
                // and the toast below.
                val paddingValues = receiver as PaddingValues
                val title = stringResource(2131969618)
                // The title is resolved before the top bar config is built, and back presses go to
                // the view model's onBackClicked.
                TopNavigationScreen(
                    modifier = Modifier.padding(paddingValues),
                    topBar = TopNavigationConfig.create(
                        backgroundColor = LocalAppColors.current.screenBackground,
                        title = title,
                        onBackClick = viewModel::onBackClicked,
                    ),
                    content = { ProgramEndContent(viewModel, uiState) },
                )
                // The toast shows only when both uiState.toast and its messageRes are non-null.
                // Its variant and action are read from uiState itself, and dismissal is reported
                // to onToastDismissed.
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
