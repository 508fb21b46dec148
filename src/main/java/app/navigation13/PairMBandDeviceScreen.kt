/*
 * Builds the MBand pairing screen: a toolbar with back and close, the pairing status's animation
 * and texts in the body, and a bottom bar whose buttons depend on the status. The screen reads the
 * view model's state once per composition. It wraps each action in a small function object that
 * calls back into the same view model. A pairing result changes the status, which swaps the
 * animation, the texts and the buttons; the onboarding load only toggles whether the first button
 * is enabled.
 */
package app.navigation13

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.ui.button.OutlinedTextButton
import app.ui.button.PrimaryButton
import app.ui.dimens11.Dimens
import app.ui.screens3.Toolbar
import app.compose.screen.ThemeLocals
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talratix.guarda.wearable.common.ui.PairDeviceStatus

@Composable
fun PairMBandDeviceContent(
    status: PairDeviceStatus,
    enabled: Boolean,
    onRetry: () -> Unit,
    onContinue: () -> Unit,
    onDismiss: () -> Unit,
    onDiscoverBand: () -> Unit
) {
    // Picks the click handlers per status. For example, SUCCESS_MOVE gives continue and no second
    // action, and ERROR gives retry and dismiss. Any other status, such as CONNECTING, gives no
    // first action and discover band. A null handler hides its button.
    val (primaryClick, secondaryClick) = when (status) {
        PairDeviceStatus.SUCCESS,
        PairDeviceStatus.SUCCESS_MOVE -> onContinue to null
        PairDeviceStatus.ERROR -> onRetry to onDismiss
        else -> null to onDiscoverBand
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.sizeSixteen),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A button is drawn only when the status has text for it and a handler was picked. A
        // status with text but no handler shows nothing in that place.
        status.primaryButtonText?.let { primaryText ->
            primaryClick?.let { onClick ->
                OutlinedTextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            bottom = Dimens.sizeSixteen
                        ),
                    text = stringResource(primaryText),
                    enabled = enabled,
                    onClick = onClick
                )
            }
        }
        // This button takes no enabled flag, so it stays clickable while onboarding loads.
        status.secondaryButtonText?.let { secondaryText ->
            secondaryClick?.let { onClick ->
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(secondaryText),
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
fun PairMBandTopBar(onBack: () -> Unit, onClose: () -> Unit) {
    // The arrow icon runs onBack. The close icon in the actions slot runs onClose and carries a
    // content description for accessibility.
    Toolbar(
        iconRes = R.drawable.ic_arrow_back,
        color = ThemeLocals.current.background,
        contentColor = ThemeLocals.current.iconTint,
        navigationIcon = onBack,
        actions = {
            IconButton(onClick = onClose) {
                Icon(painterResource(R.drawable.ic_close), stringResource(R.string.mband_sheet_close), tint = ThemeLocals.current.iconTint)
            }
        }
    )
}

@Composable
fun PairMBandDeviceScreen(viewModel: PairMBandDeviceViewModel) {
    // Read once per composition; every value used below comes from this one snapshot.
    val state = viewModel.state.value

    // System back runs the same navigation as the toolbar arrow.
    BackHandler(onBack = PairMBandBackFunction(viewModel))

    // In the bottom bar, onDiscoverBand runs DismissFunction and onDismiss runs
    // RetryOnboardingFunction. So the error's second button navigates to the plain default
    // destination, and the other statuses' second button navigates to the default parameters.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        backgroundColor = ThemeLocals.current.background,
        topBar = { PairMBandTopBar(
            onBack = PairMBandBackFunction(viewModel),
            onClose = PairMBandCloseFunction(viewModel)
        ) },
        bottomBar = {
            state.pairDeviceStatus.let {
                // Only the primary button follows isLoadingOnboarding.
                // Try again pairs again, Done goes on to the band's onboarding, the error's second button opens the
                // help and the search's cancels.
                PairMBandDeviceContent(
                    status = it,
                    enabled = !state.isLoadingOnboarding,
                    onRetry = PairWearableFunction(viewModel),
                    onContinue = DiscoverBandFunction(viewModel),
                    onDismiss = RetryOnboardingFunction(viewModel),
                    onDiscoverBand = DismissFunction(viewModel)
                )
            }
        },
        content = {
            PairMBandDeviceUI(state = state, padding = it)
        }
    )
}

/**
 * The pairing's status inside the screen's [padding]: its animation, title and description, which names the band.
 */
@Composable
fun PairMBandDeviceUI(state: PairMBandDeviceUiState, padding: PaddingValues) {
    // The status alone chooses the animation, title and description resources; the device name
    // only fills in the description.
    val status = state.pairDeviceStatus
    Column(
        modifier = Modifier.fillMaxSize().padding(padding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each status has its own animation, so a new status starts its own.
        key(status.animationResId) {
            // The delegated composition is null until it has loaded, and LottieAnimation draws
            // nothing until then.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(status.animationResId))
            LottieAnimation(composition, Modifier.fillMaxWidth())
        }
        Text(
            text = stringResource(status.title),
            modifier = Modifier.padding(horizontal = Dimens.spacing16),
            color = ThemeLocals.current.textPrimary,
            textAlign = TextAlign.Center,
            style = ThemeLocals.localTitleTypography.current.bodyLarge
        )
        // The description resource takes deviceName as its format argument. The name is empty
        // until the view model's init sets it.
        Text(
            text = stringResource(status.description, state.deviceName),
            modifier = Modifier.padding(Dimens.spacing16),
            color = ThemeLocals.current.textSecondary,
            textAlign = TextAlign.Center,
            style = ThemeLocals.localBodyTypography.current.bodyMedium
        )
    }
}
