/*
 * Wraps the About content in a scaffold whose top bar holds the title and a back arrow, and gives
 * the screen its background color. The view model supplies both the state to draw and the handler
 * for instruction links.
 */
package app.about

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import com.talratix.guarda.R

@Composable
fun AboutTopBar(
    viewModel: AboutViewModel,
    onBackButtonClick: () -> Unit
) {
    // The content is the top bar with its back action, then the About content with the view
    // model's state; an instructions link goes to the view model.
    Scaffold(
        backgroundColor = ThemeLocals.LocalAppColors.current.screenBackground,
        content = { padding ->
            Column(Modifier.padding(padding)) {
                // The scaffold's padding is applied to the column, so the top bar and the content
                // are both kept clear of the scaffold's own insets.
                TopAppBar(
                    title = { Text(stringResource(R.string.more_about_screen_title)) },
                    navigationIcon = {
                        IconButton(onClick = onBackButtonClick) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.language_picker_back))
                        }
                    },
                )
                // This is a bound reference, so a link click runs showInstructions on this same
                // view model with the resolved instructions text.
                AboutContent(viewModel.state.value, viewModel::showInstructions)
            }
        }
    )
}
