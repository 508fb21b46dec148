/*
 * Picks one of two language pickers by the path of the link that opened the activity. Exactly two
 * path segments give the sign-up picker, whose view model gets them as client id and region. Any
 * other path gives the member's picker. Both pickers sit under the same top bar, whose back arrow
 * calls onBackNavigationPressed. Each forwards its view model's direction stream to the activity's
 * navigation observer.
 */
package languagescreen

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.language.picker.LanguagePickerContent
import app.language.picker.LanguagePickerViewModel
import app.navigation18.ActivityNavigationObserver
import app.ui.button.OutlinedTextButton
import app.ui.composables.LabeledSwitch
import com.talratix.guarda.R
import com.talratix.guarda.languagepicker.ui.LanguagePickerViewModel as SignupLanguagePickerViewModel
import spacing.Spacing

/**
 * The language picker screen of LanguagePickerActivity: a top bar with back, and the language list
 * with its Save button. The view model's directions go to the activity's navigation observer. The
 * sign-up's link (screen-2131960185/{clientId}/{region}) carries a client: someone with no account
 * yet gets the sign-up's picker; the member's link (language-picker) gets the member's.
 */
@Composable
fun languagePickerScreen(
    navController: NavHostController,
    navigationObserver: ActivityNavigationObserver,
    onBackNavigationPressed: () -> Unit,
) {
    // The link is read from this activity's intent, so the composable has to run inside a
    // ComponentActivity.
    val activity = LocalContext.current as ComponentActivity
    // With no data or no path this is an empty list, which takes the member's branch. For example,
    // the segments [c1, r1] take the sign-up branch.
    val client = activity.intent.data?.pathSegments.orEmpty()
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
        if (client.size == 2) {
            // Only the count is checked. The first segment is passed on as the client id and the
            // second as the region.
            SignupLanguagePickerContent(Modifier.padding(padding), activity, client, navigationObserver)
        } else {
            // Created with the owner's default factory and no extra arguments.
            val viewModel: LanguagePickerViewModel = viewModel()
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on the view model, so the observer is added once for each instance and not on
            // every recomposition.
            LaunchedEffect(viewModel) { viewModel.direction.observe(lifecycleOwner, navigationObserver) }
            // The list state is remembered, so the scroll position lasts across recompositions but
            // not after the screen leaves composition.
            LanguagePickerContent(Modifier.padding(padding), viewModel, rememberLazyListState())
        }
    }
}

/** The sign-up's picker: the link's client and region are its view model's arguments. */
@Composable
private fun SignupLanguagePickerContent(
    modifier: Modifier,
    activity: ComponentActivity,
    client: List<String>,
    navigationObserver: ActivityNavigationObserver,
) {
    // Copies the activity's default extras, so the view model still receives them along with the
    // link's values.
    val arguments = MutableCreationExtras(activity.defaultViewModelCreationExtras)
    // DEFAULT_ARGS_KEY is where a SavedStateHandle-based factory reads its initial arguments.
    // clientId and region therefore reach the view model's saved state under these keys.
    arguments[DEFAULT_ARGS_KEY] = bundleOf("clientId" to client[0], "region" to client[1])
    // The extras count only when this call creates the view model. An instance the same owner
    // already holds is returned as it is.
    val viewModel: SignupLanguagePickerViewModel = viewModel(extras = arguments)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Registers the observer once per view model, as the member's branch does.
    LaunchedEffect(viewModel) { viewModel.direction.observe(lifecycleOwner, navigationObserver) }
    val state = viewModel.state.value
    Column(modifier = modifier.fillMaxSize()) {
        // weight(1f) gives the list the height that the button and the bottom spacer leave, so
        // Save stays on screen however many locales there are.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentPadding = PaddingValues(Spacing.contentPadding),
            verticalArrangement = Arrangement.spacedBy(Spacing.contentPadding),
        ) {
            // One switch for each offered locale. A switch shows checked only when its locale
            // equals selectedLocale, and checking one makes it the selection.
            items(state.appLocales) { locale ->
                LabeledSwitch(
                    value = locale,
                    text = locale.displayLanguageWithCountry,
                    checked = state.selectedLocale == locale,
                    onChecked = { viewModel.updateState { copy(selectedLocale = it) } },
                )
            }
        }
        // Save passes the view model's own deeplinkConfig to onLanguageSwitched. isLoading shows
        // progress on the button while that runs.
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.contentPadding),
            text = stringResource(R.string.save),
            isLoading = state.isLoading,
            onClick = { viewModel.onLanguageSwitched(viewModel.deeplinkConfig) },
        )
        // Leaves the bottom spacing under the button.
        Spacer(Modifier.height(Spacing.bottomSpacing))
    }
}
