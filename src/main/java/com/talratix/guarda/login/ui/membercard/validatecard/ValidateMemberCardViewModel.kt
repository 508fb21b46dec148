/*
 * Starts validating a card as soon as the view model is created, using a status and a code read
 * from the saved navigation arguments. It collects the result flow from CardService and maps each
 * result to one navigation event. On success it stores the code and the QR_CODE flow in
 * preferences, then routes to the QR-code flow or to PIN setup. Each card-failure kind opens its
 * own screen, a generic error routes to the validate-card destination, and loading results are
 * ignored.
 */
package com.talratix.guarda.login.ui.membercard.validatecard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import cardrepository.MemberCardRepository
import cardresult.CardBlocked
import cardresult.CardNotAssociated
import cardresult.InvalidCard
import cardresult.NoPhoneNumberAssociated
import cardresult.ValidateCardResult
import cardservice.CardService
import com.talratix.guarda.R
import com.talratix.guarda.login.logic.cardstatus.CardNotAssociatedStatus
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromDestination
import dagger.hilt.android.lifecycle.HiltViewModel
import destinations.DestinationAction
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import membercard.BlockedCardAction
import membercard.CardNotAssociatedAction
import membercard.LoadingAction
import membercard.PinCodeAction
import membercard.QrCodeFlowAction
import membercard.ValidateMemberCardState
import navdirections.NavigationAction
import navigation.AcademyNavigation
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.Result2 as Result
import uistate.UiState

@HiltViewModel
class ValidateMemberCardViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val appSharedPreferences: AppSharedPreferences,
    private val memberCardRepository: MemberCardRepository,
    private val cardService: CardService,
) : BaseViewModel<UiState>() {

    /**
     * Sent for InvalidCard results.
     */
    private val loadingEvent = AcademyNavigation.Navigate(LoadingAction(true))

    private val phoneNumberAssociatedEvent =
        AcademyNavigation.Navigate(NavigationAction(R.id.card_no_phone_numb_associated_action))

    private val pinCodeEvent = AcademyNavigation.Navigate(
        PinCodeAction(
            pinCodeCameFromAction = PinCodeCameFromAction.AUTHENTICATION_START_DEFINE_PIN_CODE,
            pinCodeCameFromDestination = PinCodeCameFromDestination.QR_CODE
        )
    )

    private val validateCardEvent = AcademyNavigation.Navigate(DestinationAction(R.id.validate_card_dest))

    /**
     * Read once in init and passed unchanged into CardNotAssociatedAction.
     */
    private val cardStatus: CardNotAssociatedStatus
    /**
     * Stays empty when the argument is absent, and that empty value is still validated and, on
     * success, saved.
     */
    private var qrCode: String = ""

    init {
        // A missing key gives null, so the status falls back to UNKNOWN.
        cardStatus = savedStateHandle.get<CardNotAssociatedStatus>("cardNotAssociatedStatus")
            ?: CardNotAssociatedStatus.UNKNOWN
        qrCode = savedStateHandle.get<String>("qrCode") ?: ""
        // Collection runs in viewModelScope, so it ends when the view model is cleared, and every
        // emission is handled in arrival order.
        viewModelScope.launch {
            cardService.validateCard(qrCode).collect { handleValidationResult(it) }
        }
    }

    override fun initialState(): UiState = ValidateMemberCardState(0)

    private fun handleValidationResult(result: Result<ValidateCardResult>) {
        when (result) {
            is Result.Success -> {
                val isQRCodeFlow = result.data.isQRCodeFlow
                // Preferences are written before either success navigation, so the next screen can
                // read the stored code and flow.
                appSharedPreferences.qrCode = qrCode
                appSharedPreferences.setAuthenticationFlow("QR_CODE")

                if (isQRCodeFlow) {
                    // Only the QR-code branch marks classification as finished.
                    appSharedPreferences.setClassificationFinishedInLandmarks(true)
                    navigateTo(
                        AcademyNavigation.Navigate(QrCodeFlowAction(""))
                    )
                } else {
                    navigateTo(pinCodeEvent)
                }
            }

            is InvalidCard -> navigateTo(loadingEvent)
            is CardNotAssociated -> navigateTo(AcademyNavigation.Navigate(CardNotAssociatedAction(cardStatus)))
            is NoPhoneNumberAssociated -> navigateTo(phoneNumberAssociatedEvent)
            is CardBlocked -> navigateTo(
                AcademyNavigation.Navigate(
                    BlockedCardAction(TimeUnit.SECONDS.toMillis(result.remainingSeconds.toLong()))
                )
            )

            is Result.ErrorResult -> navigateTo(validateCardEvent)
            // Loading results need no navigation.
            is Result.Loading -> Unit
        }
    }
}
