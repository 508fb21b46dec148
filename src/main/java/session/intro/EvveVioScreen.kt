package session.intro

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation18.ActivityNavigationObserver
import app.ui.button.PrimaryButton
import com.talratix.guarda.R

/**
 * The mind session's intro (evveVioRoute), written: the intro composable that the session graph calls stands
 * nowhere in the tree (its other version in app.evvevio is a permissions flow of another view model). It shows the
 * activity's preview and starts the session (EvveVioViewModel.onStartClick), whose direction opens the next route.
 */
@Composable
fun EvveVioScreen(navigator: ActivityNavigationObserver) {
    val viewModel = hiltViewModel<EvveVioViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel) {
        viewModel.direction.observe(lifecycleOwner, navigator)
    }
    val preview = viewModel.state.value.activityPreview
    Scaffold { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues).padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = preview?.name.orEmpty())
            Spacer(Modifier.height(8.dp))
            Text(text = preview?.description.orEmpty())
            Spacer(Modifier.height(24.dp))
            PrimaryButton(
                text = stringResource(R.string.mind_session_start),
                enabled = preview != null,
                onClick = viewModel::onStartClick,
            )
        }
    }
}
