/*
 * Draws the routine settings' top bar. Its back arrow calls SetupViewModel.onBackPressed, which
 * navigates with FinishActivity and so closes the whole activity rather than popping a screen.
 */
package app.routines.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/** The routine settings' title, with a back arrow that leaves the screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoutinesSettingsTopBar(viewModel: SetupViewModel) {
    TopAppBar(
        title = { Text(stringResource(R.string.settings_menu_item_routines)) },
        navigationIcon = {
            IconButton(onClick = viewModel::onBackPressed) {
                // The second argument is the icon's content description for accessibility, reusing
                // the language picker's back label.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.language_picker_back))
            }
        },
    )
}
