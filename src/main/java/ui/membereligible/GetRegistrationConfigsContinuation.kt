/*
 * Loads registration configs for a client and enrollment uuid and either moves on to the guardian
 * route or marks an error. On success it navigates with clearBackStack set, passing clientId, uuid
 * and configId, then clears the loading flag.
 */
package ui.membereligible

import app.navigation.asNavDirection
import app.result.Result2 as Result
import app.signup.ui.GuardianNavRoute

internal class GetRegistrationConfigsContinuation(
  private val viewModel: MemberEligibleViewModel,
  private val clientId: String,
  private val uuid: String,
  private val configId: Int
) {
  suspend fun invokeSuspend() {
    val stateHolder = viewModel.state

    // Only success or failure matters here; the returned config data is not read.
    viewModel.getRegistrationConfigs(clientId, uuid).let { result ->
      when (result) {
        is Result.ErrorResult -> {
          stateHolder.value = stateHolder.value.copy(isLoading = false, isError = true)
        }

        is Result.Success -> {
          viewModel.navigateTo(
              GuardianNavRoute(clientId, uuid, configId).asNavDirection(clearBackStack = true))
          stateHolder.value = stateHolder.value.copy(isLoading = false)
        }

        else -> Unit
      }
    }
  }
}
