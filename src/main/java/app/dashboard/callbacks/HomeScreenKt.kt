/*
 * Draws the Move home tab from the view model's current state and overlays it with status layers.
 * A remembered, nullable streak state is shared two ways: the backdrop strip reads it, and the
 * same holder is passed to ButtonContent. Children of the outer Box paint in order, so the strip
 * sits underneath and the toasts and in-app message sit on top. The pair-info sheet is composed
 * after the Box, and the view model supplies its visibility and close callback.
 */
package app.dashboard.callbacks

import com.talratix.guarda.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Observer
import app.navigation18.NavDirection
import app.ui.image.LoadingIndicator
import app.dialog.BottomSheet
import app.inappmessage.InAppMessageDialog
import app.ui.dimens11.Dimens
import move.home.MoveHomeUiState
import move.home.MoveHomeViewModel
import app.streaks.StreakState
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalHeadingTypography
import app.topnav.TopNavigationHost
import app.ui.button.OutlinedTextButton
import app.ui.components4.CustomToast
import app.ui.components4.ShowToast
import app.ui.elevation.rememberTopBarElevation
import app.ui.support.SystemBarsEffect
import ui.topnav.TopNavigationConfigs

/**
 * Gradient strip across the top of the home screen, tinted by the streak status.
 */
@Composable
internal fun statusBackground(status: StreakState?) {
    // Active fades from the success color at 60% alpha into the background, and Pending fades from
    // warning into the background. Null or any other state gives two equal stops, so the strip is
    // the plain background color.
    val background = when (status) {
        is StreakState.Active -> LocalAppColors.current.success.copy(alpha = 0.6f) to LocalAppColors.current.background
        is StreakState.Pending -> LocalAppColors.current.warning to LocalAppColors.current.background
        else -> LocalAppColors.current.background to LocalAppColors.current.background
    }
    // remember hands the background the same factory reference on every recomposition.
    val brushFactory = remember { ColorSpecLambda }
    // The strip takes 35% of the parent's height, so an 800dp parent gives a 280dp strip. The
    // brush is rebuilt from the current pair of colors on each recomposition.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.35f)
            .background(brushFactory(background.first, background.second))
    )
}

/**
 * The Move home tab: the streak strip, the greeting top bar over the home's content, the toasts and
 * the in-app message, and the pair-info sheet (which no built line opens). The badge modal is not built.
 */
@Composable
fun homeScreen(
    navigationObserver : Observer<NavDirection>?,
    viewModel : MoveHomeViewModel,
    showInAppMessage : Boolean
) {
    // This list state is used only to work out the top bar's elevation.
    val listState = rememberLazyListState()
    // All the fields read below come from this single snapshot of the view model's state.
    val state : MoveHomeUiState = viewModel.state.value

    SystemBarsEffect()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background, RectangleShape)
    ) {
        // Streak status shared with the top bar content
        val permissionToRequestState = remember {
            mutableStateOf<StreakState?>(null)
        }

        // This is composed first inside the Box, so every later child draws over it.
        statusBackground(
           status = permissionToRequestState.value
        )

        val toastConfig = state.toastDataConfig
        val isLoading   = state.isLoading

        // While the state is loading, neither the top bar nor the content is composed. The toasts
        // and the in-app message below are outside this branch, so they can still appear.
        if( isLoading ) {
            LoadingIndicator(modifier = Modifier.fillMaxSize())
        } else {
            Column(modifier = Modifier.fillMaxSize()) {
                // The greeting title is formatted with the user name, or with an empty string when
                // the name is null.
                TopNavigationHost(
                    topNavigationConfigs = TopNavigationConfigs.Factory.createGreeting(
                        showActionButton = false,
                        backgroundColor = LocalAppColors.current.backgroundPrimary,
                        elevation = rememberTopBarElevation(listState),
                        title = stringResource(R.string.home_greeting_title, state.userName ?: ""),
                        origin = "home",
                    ),
                    navDirectionObserver = null,
                )
                // This receives the navigation observer, the view model and the shared
                // streak-state holder.
                ButtonContent(
                    navigationObserver,
                    viewModel,
                    permissionToRequestState
                )
            }
        }

        ShowToast(
            modifier = Modifier.statusBarsPadding()
        )

        // === Custom Toast Message ===
        if (toastConfig != null) {
            // Dismissing it clears the view model's toast.
            CustomToast(
                modifier = Modifier
                    .statusBarsPadding(),
                config = toastConfig,
                onDismiss = { viewModel.updateState { copy(toastDataConfig = null) } }
            )
        }

        // The in-app message a push kept; each button reports its action to the view model.
        state.inAppMessage?.let { InAppMessageDialog(it, viewModel::onInAppMessageButtonClick) }
    }

    // The same close callback from the view model is used for the sheet's dismissal and for its
    // button.
    pairInfoSheet(viewModel.pairInfoSheetState.isVisible.value, viewModel::onClosePairInfoBottomSheet)
}

@Composable
fun pairInfoSheet( isVisible : Boolean, function: () -> Unit) {
    // The visibility flag reaches the sheet only through expandOnly, and dragging is turned off.
    BottomSheet(
        onDismiss = function,
        expandOnly = isVisible,
        draggable = false
    ) {
        pairInfoContent(onClick = function)
    }
}

@Composable
fun pairInfoContent(
    onClick: () -> Unit
) {
    // The first argument sets the horizontal padding and the second sets the vertical padding.
    val contentPadding = Modifier.padding(Dimens.sheetHorizontalPadding, Dimens.sheetVerticalPadding)

    // The items stack top to bottom: the title, a gap, the body text, a gap, then the full-width
    // button.
    Column( modifier = contentPadding ) {
        Text(
            text = stringResource(R.string.pair_sheet_title),
            color = LocalAppColors.current.textPrimary,
            style = LocalHeadingTypography.current.semiBold
        )

        Spacer(
            modifier = Modifier.height( Dimens.sheetItemSpacing )
        )

        Text(
            text = stringResource(2131964428),
            color = LocalAppColors.current.textPrimary,
            style = LocalBodyTypography.current.regular
        )

        Spacer(
            modifier = Modifier.height( Dimens.sheetItemSpacing )
        )

        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2131964931),
            onClick = onClick
        )

    }
}
