package app.cv.session3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import kotlinx.coroutines.launch

/**
 * The CV session's completed screen: it shows the member's therapist (LoadPreferencesContinuation
 * copies the stored name and picture into the state) and closes the activity on "continue".
 */
class SessionCompletedViewModel(
    val appSharedPreferences: MemberPreferences,
) : BaseStateViewModel<SessionCompletedUiState>() {

    override val uiState: SessionCompletedUiState
        get() = SessionCompletedUiState()

    val mutableUiState: MutableState<SessionCompletedUiState>
        get() = state

    init {
        viewModelScope.launch { LoadPreferencesContinuation(this@SessionCompletedViewModel).run() }
    }

    fun onContinueClick() {
        navigateTo(NavDirection.FinishActivity)
    }
}
