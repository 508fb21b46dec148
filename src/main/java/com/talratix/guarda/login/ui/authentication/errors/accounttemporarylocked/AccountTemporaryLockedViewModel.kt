/*
 * Gives the lock screen its back handling. It overrides onBackClicked to navigate to a back action
 * that is built once and reused.
 */
package com.talratix.guarda.login.ui.authentication.errors.accounttemporarylocked

import androidx.lifecycle.SavedStateHandle
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.navigation.Direction
import dagger.hilt.android.lifecycle.HiltViewModel
import directions.NavigationAction
import base.BaseViewModel
import javax.inject.Inject

@HiltViewModel
internal class AccountTemporaryLockedViewModel @Inject constructor(savedStateHandle: SavedStateHandle) :
    BaseViewModel(savedStateHandle) {

    /**
     * This uses the shared back_action navigation id as a one-step series destination.
     */
    private val backAction = Direction.SeriesDestination(
        action = NavigationAction(
            actionId = R.id.back_action,
        ),
    )

    override fun onBackClicked() {
        navigate(backAction)
    }
}
