/*
 * Shows the member's legal documents under a top bar whose back arrow calls
 * onBackNavigationPressed. The view model comes from the nearest owner, and its directions are
 * forwarded to the activity's navigation observer.
 */
package legalscreen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.legal.LegalDocumentsScreen
import app.legal.LegalDocumentsViewModel
import app.navigation18.ActivityNavigationObserver
import com.talratix.guarda.R

/**
 * The screen of LegalDocumentsActivity: a top bar with back, and the member's legal documents.
 * The view model's directions go to the activity's navigation observer.
 */
@Composable
fun legalDocumentsDestination(
    navController: NavHostController,
    navigationObserver: ActivityNavigationObserver,
    onBackNavigationPressed: () -> Unit,
) {
    // For the same owner, viewModel() returns the same instance on every recomposition.
    val viewModel: LegalDocumentsViewModel = viewModel()
    // This call is made in the composition body rather than in a LaunchedEffect.
    viewModel.direction.observe(LocalLifecycleOwner.current, navigationObserver)
    // The Scaffold's padding keeps the list clear of the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.legal_documents_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackNavigationPressed) {
                        // The back arrow's description reuses the language picker's back string.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.language_picker_back))
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.padding(padding)) { LegalDocumentsScreen(viewModel, rememberLazyListState()) }
    }
}
