/*
 * For each emitted wearable state, works out whether the settings header action should be enabled
 * and rebuilds the header action list in the chat state. An existing settings action is updated in
 * place. Otherwise a new one is created that logs a click event on flavor-enabled builds and
 * navigates to settings. A purge action that launches purgeChat is added first when the configs
 * enable purge.
 */
package app.chat.ui3

import app.chat.header.ChatHeaderAction
import app.reminder.db.ReminderQueryTask
import chat.ui.ChatUiState
import com.talratix.guarda.wearable.common.status.WearableStatusInfo
import navigation2.SectionConfigs
import app.analytics6.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import storage.sharedpreferences.ext.hasNonBlankFields
import wearable.connection2.WearableStatusMapper
import work.unfinished.CoroutineUtils

internal suspend fun MonaLisaChatViewModel.updateHeaderActions() {
    CoroutineUtils.collectFlow(getWearableStateUseCase.wearableState) { status ->
        val isConnected = hasNonBlankFields(appSharedPreferences) && appSharedPreferences.isWearableConnected()
        val isPaired = wearableRepository.pairedDeviceStore.readWearablePaired() != null
        val statusInfo = WearableStatusMapper.fromState(status)
        val isLowBattery = statusInfo == WearableStatusInfo.CONNECTED_LOW_BATTERY || statusInfo == WearableStatusInfo.CONNECTED_EMPTY_BATTERY
        val isActive = WearableStatusInfo.StatusChecks.isActive(statusInfo)
        // Settings is enabled when the flavor check is off and nothing is connected, or when a
        // paired device is active or its battery is low or empty; for example, paired and
        // CONNECTED_LOW_BATTERY enables it whatever the connection flag says.
        val settingsEnabled = (!flavorUtils2.isEnabled() && !isConnected) || (isPaired && (isLowBattery || isActive))

        val list = (state.value as ChatUiState).defaultHeaderActionsList
        val settingsAction = list?.filterIsInstance<ChatHeaderAction.SettingsHeaderAction>()?.firstOrNull()
        // If the list is null or has no settings action, a fresh one-item list is built instead;
        // the index lookup succeeds because settingsAction was taken from this same list.
        val updatedList = if (settingsAction != null) {
            list.orEmpty().toMutableList().also {
                val index = it.indexOf(settingsAction)
                if (index >= 0) {
                    it[index] = (it[index] as ChatHeaderAction.SettingsHeaderAction).copy(isEnabled = settingsEnabled)
                }
            }
        } else {
            mutableListOf<ChatHeaderAction>(
                ChatHeaderAction.SettingsHeaderAction(
                    onClick = {
                        if (flavorUtils2.isEnabled()) {
                            settingsEvents.analyticsTracker.logEvent(
                                attributes = mapOf("button_cta" to "settings"),
                                eventName = "button_clicked",
                                providers = AnalyticsTracker.defaultProviders
                            )
                        }
                        navigateTo(SectionConfigs.settings)
                    },
                    isEnabled = settingsEnabled
                )
            )
        }

        if ((state.value as ChatUiState).configs?.isPurgeEnabled == true) {
            // This check stops repeated emissions from stacking duplicate purge actions at the
            // front.
            if (updatedList.none { it is ChatHeaderAction.PurgeHeaderAction }) {
                updatedList.add(0, ChatHeaderAction.PurgeHeaderAction(
                    onClick = { viewModelScope.launch { purgeChat() } }
                ))
            }
        } else {
            updatedList.removeAll(ReminderQueryTask(6))
        }
        // Every emission replaces headerActions with the freshly built list.
        state.value = state.value.copy(headerActions = updatedList)
    }
}
