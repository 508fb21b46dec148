/*
 * Holds the chat URL and a loading flag as LiveData for a screen to observe. The URL is read from
 * member preferences once, at construction, so later changes to the stored value are not picked
 * up.
 */
package com.talratix.guarda.dashboard.chat.ui.sendbird

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import chatanalytics.ChatEvents
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import app.preferences2.MemberPreferences as AppSharedPreferences
import sendbirddata.SendBirdRepository

@HiltViewModel
class SendBirdChatViewModel @Inject constructor(
    appSharedPreferences: AppSharedPreferences,
    private val chatEvents: ChatEvents,
    private val sendBirdRepository: SendBirdRepository,
    private val fireAndForgetScope: CoroutineScope,
) : ViewModel() {
    val sendbirdUrlState: MutableLiveData<String?> = MutableLiveData()
    private val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * This is the same object as loadingState, so a write through either name reaches the same
     * observers.
     */
    val loading: MutableLiveData<Boolean> = loadingState

    init {
        sendbirdUrlState.value = appSharedPreferences.sendbirdUrl()
    }
}
