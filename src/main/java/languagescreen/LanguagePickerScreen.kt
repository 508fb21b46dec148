package languagescreen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.language.picker.LanguagePickerContent
import app.language.picker.LanguagePickerViewModel
import app.navigation18.ActivityNavigationObserver
import com.talratix.guarda.R

/**
 * The language picker screen of LanguagePickerActivity: a top bar with back, and the language list
 * with its Save button. The view model's directions go to the activity's navigation observer.
 */
@Composable
fun languagePickerScreen(
    navController: NavHostController,
    navigationObserver: ActivityNavigationObserver,
    onBackNavigationPressed: () -> Unit,
) {
    val viewModel: LanguagePickerViewModel = viewModel()
    viewModel.direction.observe(LocalLifecycleOwner.current, navigationObserver)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.language_picker_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackNavigationPressed) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.language_picker_back))
                    }
                },
            )
        },
    ) { padding ->
        LanguagePickerContent(Modifier.padding(padding), viewModel, rememberLazyListState())
    }
}
