/*
 * Finishes the not-eligible path by recording error info for the previous screen and popping back
 * to it. It waits for the first member-id field value for the client, clears the loading flag,
 * stores the serialized info with showBottomSheet true in preferences, then navigates.
 */
package ui.membereligible

import app.eligibility.EligibilityErrorInfo
import app.ext.toJson
import app.navigation18.NavDirection
import kotlinx.coroutines.flow.first

internal class NotEligibleContinuation(private val viewModel: MemberEligibleViewModel) {
  suspend fun invokeSuspend() {
    val clientId = viewModel.clientId
    val channelConfig =
        viewModel.welveViaUseCase.signupDao.observeMemberIdField(clientId).first()
    val stateHolder = viewModel.state
    stateHolder.value = stateHolder.value.copy(isLoading = false)

    viewModel.appSharedPreferences.signupEligibilityErrorInfo =
        EligibilityErrorInfo(showBottomSheet = true, channelConfig).toJson()

    // The preferences are written before this pop, so the stored info is already there when
    // navigation runs.
    viewModel.navigateTo(NavDirection.PopToDirection())
  }
}
