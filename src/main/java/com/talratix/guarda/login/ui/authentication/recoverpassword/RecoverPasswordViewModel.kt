/*
 * Holds the recover-password screen's view model, which starts from RecoverPasswordState(0) and
 * exposes two fire-and-forget navigation destinations: one for the next action and one carrying a
 * progress state.
 */
package com.talratix.guarda.login.ui.authentication.recoverpassword

import action.ResourceAction
import com.talratix.guarda.R
import events.LoginEvents
import navigation.AcademyNavigation
import password.RecoverPasswordRepository
import password.RecoverPasswordUseCase
import progress.ProgressState
import recovery.RecoverPasswordState
import uistate.UiState
import base.BaseViewModel
import zh0.a_2

class RecoverPasswordViewModel(
    private val repository: RecoverPasswordRepository,
    private val recoverPasswordUseCase: a_2<RecoverPasswordUseCase>,
    private val loginEvents: LoginEvents
) : BaseViewModel<UiState>() {

    /**
     * Both destinations are public and built once per view model instance, so every caller gets
     * the same objects.
     */
    val nextActionState = AcademyNavigation.Destination(ResourceAction(R.id.next_action), fireAndForgetAction = true)
    val progressState = AcademyNavigation.Destination(ProgressState(-1), fireAndForgetAction = true)

    override fun initialState(): UiState = RecoverPasswordState(0)
}
