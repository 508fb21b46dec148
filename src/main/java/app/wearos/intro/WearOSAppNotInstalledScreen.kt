/*
 * Renders a full-screen prompt with an illustration, a store button and a help link, and routes
 * every user action to WearOSAppNotInstalledViewModel, keeping no state of its own.
 */
package app.wearos.intro

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.activity.compose.BackHandler
import app.environment2.ProgramStringsDefaults.LocalProgramStrings
import app.compose.screen.ThemeLocals.LocalAppColors
import app.wearable.ui.ContinueScreen
import app.wearable.ui.WearableIllustration
import app.wearable.ui.WearableTopBar

@Composable
internal fun WearOSAppNotInstalledScreen(viewModel: WearOSAppNotInstalledViewModel) {
    // System back only pops this destination through onBack, while the top bar's back arrow calls
    // onDismiss, which finishes the whole activity.
    BackHandler(onBack = viewModel::onBack)
    // The Scaffold's content padding is passed on to ContinueScreen so the content sits below the
    // top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { WearableTopBar(onBack = viewModel::onDismiss) },
        backgroundColor = LocalAppColors.current.background,
    ) {
        // The title and description both format in the app name from LocalProgramStrings. The
        // primary button opens the store and the secondary link opens troubleshooting help.
        ContinueScreen(
            modifier = Modifier.padding(it),
            continueEnabled = true,
            showSecondaryButton = true,
            title = stringResource(2131969861, stringResource(LocalProgramStrings.current.appName)),
            subtitle = stringResource(2131969859, stringResource(LocalProgramStrings.current.appName)),
            buttonTitleId = 2131965722,
            onContinue = viewModel::onOpenStore,
            onCancel = viewModel::onHelp,
            content = { WearableIllustration() },
        )
    }
}
