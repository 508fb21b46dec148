package login.ui2

import androidx.lifecycle.viewModelScope
import app.mind.session.FenriTixRepository
import app.navigation12.BaseNavViewModel
import app.navigation3.SettingsStore
import app.preferences2.MemberPreferences
import app.push2.PushAnalytics
import work.unfinished.S_2
import kotlinx.coroutines.launch

class LoginViewModel(
    val navigator: SettingsStore,
    val pushNotificationsEvents: PushAnalytics,
    private val loginDependencies: FenriTixRepository,
) : BaseNavViewModel() {

    init {
        viewModelScope.launch {
            // This cast requires source to be a MemberPreferences; any other type throws
            // ClassCastException inside the launched coroutine.
            val source = loginDependencies.source as MemberPreferences
            // The value passed in is source.ptoFinishAt, and navigateTo is the callback.
            val coroutineScope = S_2.m(source.ptoFinishAt)
            S_2.i(coroutineScope, ::navigateTo)
        }
    }
}
