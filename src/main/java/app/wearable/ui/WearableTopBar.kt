package app.wearable.ui

import androidx.compose.runtime.Composable
import app.ui.screens3.Toolbar

/** The wearable setup screens' top bar: the app's toolbar with its back button, which runs [onBack]. */
@Composable
fun WearableTopBar(onBack: () -> Unit) {
    Toolbar(navigationIcon = onBack)
}
