/*
 * Decides which screen follows a signup step for a client. handleSignupNavNextStep launches on the
 * main dispatcher and calls getData, which loads client data, payers and the stored signup form
 * and writes four state holders that the route check then reads to pick a NavDirection. The state
 * is shared across calls, so each call overwrites what the previous one set. The chosen direction
 * goes to onNavigate, and nothing is passed when the route matches none of the known types.
 */
package app.signup.ui

import androidx.compose.runtime.mutableStateOf
import signup.data.SignupDao
import app.booking.slot.DateUtils2
import app.navigation18.NavDirection
import app.navigation18.NavRoute
import app.navigation18.navigateTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import signup.data.InsuranceData
import welvevia.PayersDataContinuation
import welvevia.WelveViaUseCase

class SignupNavigationHandler(
    private val signupRepository: WelveViaUseCase,
    private val dataSource: SignupDao,
) {
    private val consentRequiredState by lazy { mutableStateOf(false) }
    private val underEighteenState by lazy { mutableStateOf(false) }
    private val blockedState by lazy { mutableStateOf(false) }
    private val loadingState by lazy { mutableStateOf<Boolean?>(null) }

    private suspend fun getData(clientId: String) {
        val clientData = signupRepository.getClientData(clientId)

        val signupDao = signupRepository.signupDao
        val payersData = combine(
            signupDao.observePayers(clientId),
            signupDao.observeMemberIdField(clientId),
            signupDao.observeRequiresMemberIdField(clientId),
        ) { payers, showMemberIdField, requiresMemberIdField ->
            PayersDataContinuation()(payers, showMemberIdField, requiresMemberIdField)
        }.first()
        val oosForm = dataSource.getSignupForm(clientId)

        val showCoverageTypeField = clientData.showCoverageTypeField
        // Coverage counts as settled when there is at most one payer and payersData.isEnabled is
        // false; for example one payer with isEnabled false gives true, while two payers give
        // false.
        val showCoverageField = payersData.payers.size <= 1 && !payersData.isEnabled

        // Store the first payer when there is nothing to choose from
        if (showCoverageField && payersData.payers.isNotEmpty()) {
            val payer = payersData.payers[0]
            dataSource.updateInsurance(InsuranceData(clientId, payer.key, payer.name, ""))
        }

        // The date of birth comes from the stored signup form, so the under-eighteen flag depends
        // on what earlier steps saved.
        val userUnderEighteen = DateUtils2.yearsSince(4, oosForm.dateOfBirth) < 18

        loadingState.value = true

        // Settled coverage means no consent step, so consentRequiredState is true only when the
        // coverage field is not settled.
        consentRequiredState.value = !showCoverageField

        underEighteenState.value = userUnderEighteen

        blockedState.value = showCoverageTypeField
    }

    fun handleSignupNavNextStep(
        route: NavRoute,
        clientId: String,
        onNavigate: (NavDirection) -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            getData(clientId)

            // Block navigating to next route before route data is fetched.
            if (loadingState.value == null) return@launch

            var transitionTo: NavDirection? = null

            if (route is EligibilityRoute) {
                // Checks run in order, so consent wins over the under-eighteen check, which wins
                // over the blocked check; for example consent false and under eighteen true goes
                // to GuardianDetailsRoute whatever blockedState holds.
                when {
                    consentRequiredState.value ->
                        transitionTo = GuardianRouteTitle(clientId)
                            .navigateTo()

                    underEighteenState.value ->
                        transitionTo = GuardianDetailsRoute(clientId)
                            .navigateTo()

                    blockedState.value -> transitionTo = SupportSheets.buildClientSheet(clientId)

                    else -> transitionTo = SupportSheets.buildOtherSheet(clientId)
                }
            } else if (route is GuardianRouteTitle) {
                when {
                    underEighteenState.value ->
                        transitionTo = GuardianDetailsRoute(clientId)
                            .navigateTo()

                    blockedState.value -> transitionTo = SupportSheets.buildClientSheet(clientId)

                    else -> transitionTo = SupportSheets.buildOtherSheet(clientId)
                }
            } else if (route is GuardianDetailsRoute) {
                when {
                    blockedState.value -> transitionTo = SupportSheets.buildClientSheet(clientId)

                    else -> transitionTo = SupportSheets.buildOtherSheet(clientId)
                }
            } else if (route is GuardianSignUpRoute) {
                // The guardian signup step always ends on the other-support sheet without reading
                // any state.
                transitionTo = SupportSheets.buildOtherSheet(clientId)
            }

            transitionTo?.let { onNavigate(it) }
        }
    }
}
