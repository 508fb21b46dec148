package profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.activity2.LogoutButtonClickLambda
import com.talratix.guarda.R
import kotlinx.coroutines.launch
import app.activity2.ProfileViewModel
import app.navigation18.FragmentNavigationObserver
import app.ui.components4.CustomToast

/**
 * The profile tab's screen: the member's name on the profile card (a spinner while it loads), the
 * app version, the log out button, and the toast the state asks for. [screenTracker] is the fragment's observer of
 * the view model's directions.
 */
@Composable
fun ProfileRoute(screenTracker: FragmentNavigationObserver, viewModel: ProfileViewModel) {
    val state = viewModel.state.value
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (state.isProfileCardLoading) {
                CircularProgressIndicator()
            } else {
                state.user?.let { user ->
                    Text(text = listOfNotNull(user.firstName, user.lastName).joinToString(" "), style = MaterialTheme.typography.titleLarge)
                }
            }
            Text(text = state.appVersion, style = MaterialTheme.typography.bodySmall)
            TextButton(enabled = !state.isLoading, onClick = { viewModel.viewModelScope.launch { LogoutButtonClickLambda(viewModel)() } }) {
                Text(text = stringResource(R.string.profile_log_out))
            }
        }
        state.toastDataConfig?.let { toast ->
            CustomToast(
                modifier = Modifier.align(Alignment.BottomCenter),
                config = toast,
                onDismiss = { viewModel.updateState { copy(toastDataConfig = null) } },
            )
        }
    }
}
