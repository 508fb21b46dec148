/*
 * Abstract state view model that loads the current user through the chat use case, records whether
 * the account is configured, and copies account config links into stored preferences. getMeInfo
 * drives the flow: by default, both success and error lead to getAccountConfig through the open
 * hooks. A network-unavailable result navigates with default options instead. The
 * ConditionCallback confirm action fetches opened tickets and then calls onDeskReady.
 */
package desk

import account.me.usecases.GetMeUseCase
import androidx.lifecycle.viewModelScope
import api.ApiResult
import app.account.config.ConfigRequest
import app.account.config.ConfigResponse
import app.chipper2.EventLogger
import app.desk.OpenedTicketsCallback
import app.desk.DeskService
import uistate.UiState
import app.me.User2
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDefaults
import app.preferences2.MemberPreferences
import app.result.NetworkUnavailableResult
import app.result.Result2
import enrollment.callback.ConditionCallback
import kotlinx.coroutines.launch
import java.util.Date

abstract class DeskViewModel<T : UiState>(
  private val chatClient: GetMeUseCase,
  private val meRepository: ConfigRequest,
  private val appSharedPreferences: MemberPreferences,
  private val deskManager: DeskService,
  ) : BaseStateViewModel<T>(), ConditionCallback {

  /**
   * Only this class sets it: a successful getMeInfo sets it from the two stored values, and a
   * network-unavailable result or a chat error resets it to false.
   */
  var accountConfigured = false
    private set

  open suspend fun getMeInfo() {

    // Any other result kind leaves the flag and navigation unchanged.
    when (val result = chatClient.execute(listOf("chat"))) {
      is Result2.Success -> {
        // The account counts as configured only when both stored values are non-blank.
        with(appSharedPreferences) {
          accountConfigured =
            sendBirdAccessToken.isNullOrBlank().not() && deepLinkNavPinCode.isNullOrBlank().not()
        }

        onChatSuccess(result.data.user)
      }

      is NetworkUnavailableResult -> {
        accountConfigured = false
        navigateTo(NavDefaults.defaultOptions)
      }

      is Result2.ErrorResult -> {
        onChatError()
      }

      else -> Unit
    }
  }

  fun getAccountConfig() {
    viewModelScope.launch {
      // An API error is ignored, so the stored URLs keep their old values; a success with a null
      // value or null links stores empty strings.
      when (val result = meRepository.apiCall { meRepository.appApi.getConfig() }) {
        is ApiResult.ApiError -> { }
        is ApiResult.Success<ConfigResponse?> -> {
          result.value?.webLinks?.deleteAccount.orEmpty().also { accountDeletionUrl ->
            appSharedPreferences.deleteAccountUrl = accountDeletionUrl
          }
          result.value?.webLinks?.testimonialConsentUrl.orEmpty().also { testimonialConsentUrl ->
            appSharedPreferences.testimonialConsentUrl = testimonialConsentUrl
          }
        }
      }
    }
  }

  open suspend fun onChatSuccess(user: User2) {
    getAccountConfig()
  }

  open suspend fun onChatError() {
    accountConfigured = false
    getAccountConfig()
  }

  open fun onDeskReady() {
  }

  open fun onDateSelected(index: Int, date: Date) {
  }

  override fun onConfirm() {
    // Both lambdas call onDeskReady, so it runs whichever one the callback invokes.
    deskManager.fetchOpenedTickets(OpenedTicketsCallback({ _, _ -> onDeskReady() }) { onDeskReady() })
  }

  override fun onDismiss() {
    logger.error("TorbeTo instance hasn't been initialized: ${this::class.java.simpleName}")
  }
}
