package app.navigation13

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.navigation.compose2.NavigationDefaults
import app.ui.button.OutlinedTextButton
import app.ui.button.PrimaryTextButton
import app.ui.dimens11.Dimens
import app.ui.screens3.Toolbar
import app.ui.screens3.ToolbarComponents
import app.compose.screen.ThemeLocals
import com.talratix.guarda.wearable.common.ui.PairDeviceStatus

/**
 * Bottom action area whose buttons and handlers depend on the pairing status.
 */
@Composable
fun PairMBandDeviceContent(
    status: PairDeviceStatus,
    enabled: Boolean,
    onRetry: () -> Unit,
    onContinue: () -> Unit,
    onDismiss: () -> Unit,
    onDiscoverBand: () -> Unit
) {
    // Pairs each status with its (primary, secondary) handlers. A null handler hides that button
    // even when the status has text. SUCCESS and SUCCESS_MOVE offer only continue. ERROR offers
    // retry and dismiss. Every other status offers only band discovery.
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
        // A button renders only when both the status text resource and its handler are non-null.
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
        // This button ignores enabled, so it stays clickable while onboarding is loading.
        status.secondaryButtonText?.let { secondaryText ->
            secondaryClick?.let { onClick ->
                PrimaryTextButton(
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
    Toolbar(
        startButtonDrawable = R.drawable.ic_arrow_back,
        startButtonTint = true,
        backgroundColor = ThemeLocals.current.background,
        endButtonTint = ThemeLocals.current.iconTint,
        onStartButtonClick = onBack,
        title = {},
        endContent = { ToolbarComponents.CloseButton(onClick = onClose) }
    )
}

@Composable
fun PairMBandDeviceScreen(viewModel: PairMBandDeviceViewModel) {
    val state = viewModel.state.value

    // System back runs the same action as the toolbar back arrow.
    BackHandler(onBack = PairMBandBackFunction(viewModel))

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
                PairMBandDeviceContent(
                    status = it,
                    enabled = !state.isLoadingOnboarding,
                    onRetry = RetryOnboardingFunction(viewModel),
                    onContinue = { viewModel.navigateTo(NavigationDefaults.DEFAULT_PARAMS) },
                    onDismiss = DismissFunction(viewModel),
                    onDiscoverBand = DiscoverBandFunction(viewModel)
                )
            }
        },
        content = {
            PairMBandDeviceUI(state = state)
        }
    )
}
