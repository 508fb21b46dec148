package com.talratix.guarda.desk.ui.torbeto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import uistate.UiState
import events.QuavoVikEvents
import kotlinx.coroutines.launch
import app.preferences2.MemberPreferences as AppSharedPreferences

class TorbeToChatViewModel(
    private val appSharedPreferences: AppSharedPreferences,
    private val quavoVikEvents: QuavoVikEvents,
) : BaseViewModel<UiState>() {

    private val mutableChannelUrl = MutableLiveData<String>()
    val channelUrl: LiveData<String> = mutableChannelUrl

    init {
        // The URL is read once, so later changes to the stored value are not pushed to observers.
        viewModelScope.launch {
            mutableChannelUrl.value = appSharedPreferences.sendbirdChannelUrl
        }
    }
}
