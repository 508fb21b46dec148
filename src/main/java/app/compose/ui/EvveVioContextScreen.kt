package app.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.navigation18.ActivityNavigationObserver
import app.ui.button.PrimaryButton

/**
 * The mind session's context (evveVioContextRoute), written: the screen that the session graph calls stands nowhere
 * in the tree, and its pager (EvveVioPagerContent, whose pages stand nowhere) is left out. Under the activity's title,
 * the welcome page (only the first time, EvveVioContextUiState.initialPage 0) turns to the description, whose Start
 * (EvveVioContextViewModel.onStartClick) goes on to the mood route.
 */
@Composable
fun EvveVioContextScreen(navigator: ActivityNavigationObserver) {
    val viewModel = hiltViewModel<EvveVioContextViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel) {
        viewModel.direction.observe(lifecycleOwner, navigator)
    }
    val uiState = viewModel.state.value
    var page by remember { mutableIntStateOf(uiState.initialPage) }
    Scaffold { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues).padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = uiState.title)
            Spacer(Modifier.height(24.dp))
            if (page == 0) {
                PrimaryButton(text = stringResource(R.string.general_continue_button), onClick = { page = 1 })
            } else {
                Text(text = stringResource(uiState.descriptionResId))
                Spacer(Modifier.height(24.dp))
                PrimaryButton(text = stringResource(R.string.mind_session_start), onClick = viewModel::onStartClick)
            }
        }
    }
}
