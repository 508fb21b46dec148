/*
 * View model over member preferences whose uiState builds a new FixedSlotState(5) on every read.
 */
package wearable.utils

import app.navigation12.BaseStateViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences

class AppPreferencesSource(
    val appSharedPreferences: AppSharedPreferences
) : BaseStateViewModel<FixedSlotState>() {

    override val uiState: FixedSlotState
        get() = FixedSlotState(5)
}
