package app.wearos.intro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.wearable.ui.WearableTopBar

/** The Wear OS setup's top bar: its back ends the pair request and closes the setup ([OnBackReference]). */
@Composable
internal fun SetupWearOSTopBar(viewModel: SetupWearOSViewModel) {
    WearableTopBar(onBack = remember(viewModel) { OnBackReference(viewModel) })
}
