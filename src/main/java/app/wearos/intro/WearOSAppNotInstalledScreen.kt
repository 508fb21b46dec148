package app.wearos.intro

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.environment2.LocalAppEnvironment
import app.ui.UiEventBackHandler
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.toolbar.CloseTopBar
import app.wearable.ui.ContinueScreen
import app.wearable.ui.WearableIllustration

@Composable
internal fun WearOSAppNotInstalledScreen(viewModel: WearOSAppNotInstalledViewModel) {
    // System back pops one destination, while the top-bar close finishes the whole activity.
    UiEventBackHandler(onBack = viewModel::onBack)
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { CloseTopBar(onClose = viewModel::onDismiss) },
        backgroundColor = LocalAppColors.current.background,
    ) {
        // The title and description both format in the app name from LocalAppEnvironment. The
        // primary button opens the store and the secondary link opens troubleshooting help.
        ContinueScreen(
            modifier = Modifier.padding(it),
            hasLinkButton = true,
            title = stringResource(2131969861, stringResource(LocalAppEnvironment.current.appName)),
            description = stringResource(2131969859, stringResource(LocalAppEnvironment.current.appName)),
            buttonText = 2131965722,
            onButtonClicked = viewModel::onOpenStore,
            onSecondaryButtonClicked = viewModel::onHelp,
            illustration = { WearableIllustration() },
        )
    }
}
