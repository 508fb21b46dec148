/*
 * Runs the release-notes use case, then routes by the flag: straight to post-login navigation, or
 * to login-success handling in a new coroutine.
 */
package emailpassword2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun EmailPasswordViewModel.getReleaseNotesIfNeeded(releaseNotesNeeded: Boolean) {
    getReleaseNotesUseCase.get().invoke()
    when (releaseNotesNeeded) {
        true -> postLoginNavigator.navigate(onNavigate = this::navigateTo)
        // Launched, not awaited, so this function returns before the login data is stored and
        // navigation happens.
        false -> viewModelScope.launch { onMemberAccountLoginAndMemberInfoResponseSuccess() }
    }
}
