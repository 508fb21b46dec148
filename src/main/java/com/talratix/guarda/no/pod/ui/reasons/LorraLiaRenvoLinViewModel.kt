/*
 * Backs the reasons screen. It reads the first-session flag from the navigation arguments and, at
 * creation, loads the tags from the repository into the state inside a coroutine.
 */
package com.talratix.guarda.no.pod.ui.reasons

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import base.BaseViewModel

import app.preferences2.MemberPreferences as AppSharedPreferences

import rw.ReasonsUseCase

import f70.ReasonsRepository

import m70.RenvoLinState

class LorraLiaRenvoLinViewModel(
    private val reasonsProvider: ReasonsRepository,
    private val appSharedPreferences: AppSharedPreferences,
    private val reasonsUseCase: ReasonsUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<RenvoLinState>() {

    val isFirstSession: Boolean = savedStateHandle.get<Boolean>("isFirstSession") ?: false

    init {
        viewModelScope.launch {
            // The state is captured before getTags runs, so any state set while the tags load is
            // overwritten by this copy.
            val state = state.value
            setState(state.copy(tags = reasonsProvider.getTags()))
        }
    }

    override fun initialState(): RenvoLinState = RenvoLinState()
}
