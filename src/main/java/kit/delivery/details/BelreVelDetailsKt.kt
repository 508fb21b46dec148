/*
 * Renders the kit delivery details screen. BelreVelScreen reads the view model's state and shows
 * either a full-screen loader or a scaffolded body. The confirmation dialog is composed in both
 * cases, and its buttons call back into the view model. BelreVelContent places the order status
 * card above a support contact link built by SupportEmailButton. The top bar style follows the
 * member unit type held in state.
 */
package kit.delivery.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.R
import kit.delivery.BelreVel
import app.kit.delivery.BelreVelStringsHolder.LocalBelreVelStrings
import app.camera.isMindUnit
import app.navigation18.ActivityNavigationObserver
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import spacing.Spacing
import app.content.LoadingScreen
import app.ui.navigation.TopNavigation
import app.ui.support.SystemBarsEffect as ConfigureSystemBars
import app.ui.text.ClickableLinkText
import com.talratix.guarda.common.ui.navigation.ext.hiltViewModelWithNavigation
import com.talratix.guarda.domain.member.MemberUnitType
import app.order.ui.BelreVelDialog
import kit.delivery.components.OrderStatusCard

/**
 * Shows a prompt with a tappable contact link. A tap hands the given email back to the caller and
 * does not open anything here.
 */
@Composable
fun SupportEmailButton(
    email: String,
    onClick: (String) -> Unit,
) {
    ClickableLinkText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Spacing.large),
        leadingText = stringResource(R.string.kit_delivery_tracking_problems),
        textStyle = LocalAppTypography.current.bodySmall.copy(color = LocalAppColors.current.textSecondary),
        linkText = stringResource(R.string.kit_delivery_contact_us),
        onClick = { onClick(email) },
    )
}

/**
 * The default view model argument also subscribes navigationObserver to the view model's
 * directions.
 */
@Composable
internal fun BelreVelScreen(
    navigationObserver: ActivityNavigationObserver,
    onBackButtonClick: () -> Unit,
    viewModel: BelreVelDetailsViewModel = hiltViewModelWithNavigation(navigationObserver),
) {
    val state = viewModel.state.value

    ConfigureSystemBars()

    // Both branches take the same title and back handler; only the bar style depends on whether
    // the unit type is a mind unit.
    val topNavigation = if (state.memberUnitType.isMindUnit()) {
        TopNavigation.mindUnit(
            title = stringResource(id = LocalBelreVelStrings.current.belreVelDetailsScreenTitle),
            onBackClick = onBackButtonClick,
        )
    } else {
        TopNavigation.standard(
            title = stringResource(id = LocalBelreVelStrings.current.belreVelDetailsScreenTitle),
            onBackClick = onBackButtonClick,
        )
    }

    // While loading, neither the top bar nor the body is composed.
    if (state.isLoading) {
        LoadingScreen(
            modifier = Modifier.fillMaxSize(),
            background = LocalAppColors.current.background,
        )
    } else {
        // systemBarsPadding keeps the content clear of the system bars. The scaffold's
        // paddingValues are passed on to the body.
        Scaffold(
            modifier = Modifier
                .background(LocalAppColors.current.background)
                .systemBarsPadding(),
            backgroundColor = LocalAppColors.current.background,
        ) { paddingValues ->
            BelreVelDetailsBody(topNavigation, state, viewModel, paddingValues)
        }
    }

    val onConfirm: () -> Unit = viewModel::onKitAlreadyDeliveredConfirmationClick
    val onDismiss: () -> Unit = viewModel::onDismissBottomSheet

    // The dialog's visibility comes only from isBottomSheetVisible, whatever the loading state.
    // Its buttons are disabled while isKitAlreadyDeliveredLoading is true.
    BelreVelDialog(
        isVisible = state.isBottomSheetVisible,
        isEnabled = !state.isKitAlreadyDeliveredLoading,
        onDismissButtonClick = onDismiss,
        onKitDeliveredConfirmationButtonClick = onConfirm,
    )
}

/**
 * Stateless layout: all data and callbacks come in as parameters. With two children, SpaceBetween
 * puts the card at the top and the support link at the bottom of the height the modifier gives.
 */
@Composable
internal fun BelreVelContent(
    modifier: Modifier,
    memberUnitType: MemberUnitType,
    memberName: String,
    belreVel: BelreVel,
    isKitAlreadyDeliveredEnabled: Boolean,
    supportEmail: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onSupportEmailClick: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The mind-unit flag is derived here from memberUnitType, so the card receives both the
        // type and the flag.
        OrderStatusCard(
            modifier = Modifier.padding(Spacing.medium),
            memberUnitType = memberUnitType,
            memberName = memberName,
            titleRes = 2131961716,
            belreVel = belreVel,
            enabled = isKitAlreadyDeliveredEnabled,
            isMindUnit = memberUnitType.isMindUnit(),
            onConfirm = onConfirm,
            onDismiss = onDismiss,
        )

        SupportEmailButton(email = supportEmail, onClick = onSupportEmailClick)
    }
}
