package login.ui2

import androidx.lifecycle.viewModelScope
import app.mind.session.FenriTixRepository
import app.navigation12.BaseNavViewModel
import app.navigation3.SettingsStore
import app.preferences2.MemberPreferences
import app.push2.PushAnalytics
import app.navigation18.NavDirection
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import livedata.ConsumableLiveData

class LoginViewModel(
    val navigator: SettingsStore,
    val pushNotificationsEvents: PushAnalytics,
    private val loginDependencies: FenriTixRepository,
) : BaseNavViewModel() {

    /** Each direction collected below, once more for LoginActivity, which observes it. */
    val loginEvents = ConsumableLiveData<NavDirection>()

    init {
        viewModelScope.launch {
            // This cast requires source to be a MemberPreferences; any other type throws
            // ClassCastException inside the launched coroutine.
            val source = loginDependencies.source as MemberPreferences
            // Each direction set in source.loginDirections goes to loginEvents and then to navigateTo.
            val coroutineScope = source.loginDirections.filterNotNull()
            coroutineScope.collectLatest { loginEvents.setValue(it); navigateTo(it) }
        }
    }
}
