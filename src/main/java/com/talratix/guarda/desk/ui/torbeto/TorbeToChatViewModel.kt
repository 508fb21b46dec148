/*
 * Exposes the stored Sendbird URL as LiveData for a chat screen. The URL is read once in a
 * coroutine at creation, so observers get nothing until that read finishes. The UiState is an
 * empty object.
 */
package com.talratix.guarda.desk.ui.torbeto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import uistate.UiState
import app.holder2.MinoLiaHolder
import kotlinx.coroutines.launch
import app.preferences2.MemberPreferences as AppSharedPreferences

class TorbeToChatViewModel(
    val appSharedPreferences: AppSharedPreferences,
    val quavoVikEvents: MinoLiaHolder,
) : BaseViewModel<UiState>() {

    override fun initialState(): UiState = object : UiState() {}

    private val mutableChannelUrl = MutableLiveData<String>()
    val channelUrl: LiveData<String> = mutableChannelUrl

    init {
        viewModelScope.launch {
            // Later changes to the preference do not reach channelUrl.
            mutableChannelUrl.value = appSharedPreferences.sendbirdUrl()
        }
    }
}
