/*
 * Hosts the notification settings under a top bar whose back arrow calls onBackPressed. It gets
 * ManageNotificationsViewModel through Hilt, forwards its directions to the activity's navigator
 * and calls its onResume on resume events. The view model then goes to the content composable of
 * the same name in app.notifications.manage, which draws the settings.
 */
package managenotificationscreen

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import app.compose.screen.ThemeLocals
import app.navigation18.ActivityNavigationObserver
import app.notifications.manage.ManageNotificationsViewModel
import app.ui.components4.OnLifecycleEvents
import com.talratix.guarda.R

/**
 * The notification settings: a top bar with back over the member's settings, each with its switch.
 * The view model's directions (an error loading them finishes with a result) go to [navigator].
 */
@Composable
fun ManageNotificationsScreen(
    navController: NavHostController,
    navigator: ActivityNavigationObserver,
    onBackPressed: () -> Unit,
) {
    // hiltViewModel builds the view model with Hilt's factory, scoped to the nearest
    // ViewModelStoreOwner. Inside a NavHost that owner is the back-stack entry.
    val viewModel = hiltViewModel<ManageNotificationsViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model, so the navigator is added once for each instance and not on every
    // recomposition.
    LaunchedEffect(viewModel) { viewModel.direction.observe(lifecycleOwner, navigator) }
    // viewModel.onResume is called on the lifecycle's resume events.
    OnLifecycleEvents(onResume = viewModel::onResume)
    // The background comes from the theme, so it shows behind the settings content.
    Scaffold(
        backgroundColor = ThemeLocals.LocalColors.current.background,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.manage_notifications_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        // The back arrow's description reuses the language picker's back string.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.language_picker_back))
                    }
                },
            )
        },
    ) { padding ->
        app.notifications.manage.ManageNotificationsScreen(Modifier.padding(padding), viewModel)
    }
}
