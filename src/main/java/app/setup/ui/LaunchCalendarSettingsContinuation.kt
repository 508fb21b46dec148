/*
 * Builds a coroutine block that acts only when the state's shouldLaunchSettings flag is set. It
 * then creates the settings intent from the context and starts it through the activity-result
 * launcher with no launch options.
 */
package app.setup.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.common.IntentFactory
import kotlinx.coroutines.CoroutineScope

/** Opens the settings screen when the setup state asks for it. */
fun launchCalendarSettingsContinuation(
    state: SetupUiState,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
): suspend CoroutineScope.() -> Unit = {
    if (state.shouldLaunchSettings) {
        val intent = IntentFactory.createSettingsIntent(context)
        launcher.launch(intent, null)
    }
}
