/*
 * Holds the state and a one-shot consent event for the confirmation code request screen. The
 * fragment observes this event to start SMS consent.
 */
package com.talratix.guarda.login.ui.definepincode.requestconfirmationcode

import base.BaseViewModel
import com.talratix.guarda.R
import confirmationcode.ConfirmationCodeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import destinations.DestinationDirection
import javax.inject.Inject
import livedata.LiveEvent
import navigation.AcademyNavigation.SeriesDestination
import app.preferences2.MemberPreferences as AppSharedPreferences
import requestconfirmationcode.RequestConfirmationCodeState
import uistate.UiState

@HiltViewModel
internal class RequestConfirmationCodeViewModel @Inject constructor(
    private val codeRepository: ConfirmationCodeRepository?,
    private val appSharedPreferences: AppSharedPreferences,
) :
    BaseViewModel<UiState>() {

    /**
     * RequestConfirmationCodeState is a single object, so every instance starts from the same
     * value.
     */
    override fun initialState(): UiState = RequestConfirmationCodeState

    val destinationState = SeriesDestination(
        action = DestinationDirection(R.id.request_confirmation_code_dest)
    )

    private val consentEvents = LiveEvent<Boolean>()
    /**
     * Exposes the same LiveEvent instance that the fragment observes.
     */
    val consent = consentEvents

}
